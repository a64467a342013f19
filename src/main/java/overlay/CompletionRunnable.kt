/*
 * Runnable that invokes its target as a no-argument function when kind is 2 and does nothing for
 * any other kind.
 */
package overlay

/** Runs a completion as a Runnable (kind 2: a () -> Any? function, e.g. at the end of a slide). */
class CompletionRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> (target as () -> Any?).invoke()
        }
    }
}
