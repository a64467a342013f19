package app.dispatch3

/**
 * The app's cases of app/dispatch3/TimerTask.java, which cannot compile (its cases 12 and 20 read
 * private members of the served BottomSheetBehavior and CircularProgressBar; see README). Kinds here:
 * 22 runs the video processor (media.MediaProcessor); 23 ticks the track preview.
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
