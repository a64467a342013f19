/*
 * An immutable wrapper around one millisecond count, fixed at construction.
 */
package app.time;

/** A point in time in milliseconds. */
public final class TimeSpan {
    public final long millis;

    public TimeSpan(long millis) {
        this.millis = millis;
    }
}
