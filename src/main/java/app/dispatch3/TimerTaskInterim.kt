package app.dispatch3

/**
 * INTERIM stand-in for app/dispatch3/TimerTask.java while that file is left out (its other kinds
 * need the analytics, billing and asset-pack names). Whoever brings TimerTask.java in deletes this
 * file; its kind 22 then runs the composer (it casts the target to app.compose.VideoComposer, the
 * name media.MediaProcessor stands under there). Kinds here: 22 runs the video processor; 23 ticks the track preview.
 */
class TimerTask(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            22 -> (target as media.MediaProcessor).run()
            23 -> {
                val playerController = target as app.progress.PlayerController
                // Reposts itself every second while the player exists and is active; the position
                // is in whole seconds.
                val player = playerController.mediaPlayer
                if (player != null && playerController.playerActive) {
                    playerController.updateProgress(player.currentPosition / 1000)
                    playerController.handler.postDelayed(this, 1000L)
                }
            }
            else -> throw UnsupportedOperationException("kind $kind")
        }
    }
}
