package app.dispatch3

/**
 * INTERIM stand-in for app/dispatch3/TimerTask.java while that file is left out (its other kinds
 * need the analytics, billing and asset-pack names). Whoever brings TimerTask.java in deletes this
 * file; its kind 22 then runs the composer (it casts the target to app.compose.VideoComposer, the
 * name media.MediaProcessor stands under there). Only kind 22 is here: run the video processor.
 */
class TimerTask(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            22 -> (target as media.MediaProcessor).run()
            else -> throw UnsupportedOperationException("kind $kind")
        }
    }
}
