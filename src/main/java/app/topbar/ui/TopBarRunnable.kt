/*
 * Run at the end of an animation to set one flag on the delegate; any kind other than 0 sets
 * isReadyToUpdate.
 */
package app.topbar.ui

/** Ends a top bar list animation: kind 0 after the list faded out, 1 after it slid in. */
class TopBarRunnable(private val delegate: TopBarItemDelegate, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) delegate.isSelectionEnabled = true else delegate.isReadyToUpdate = true
    }
}
