/*
 * Records the wall-clock time in milliseconds at construction; the value never changes.
 */
package app.network

/** When a screen's work started (the document viewer keeps one from its creation). */
class TimeSpan {
    val startedAt: Long = System.currentTimeMillis()
}
