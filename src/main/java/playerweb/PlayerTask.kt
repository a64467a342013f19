/*
 * Runnable that, for kind 0, cues the video on the player at the given position, which loads it
 * without starting playback; other kinds do nothing.
 */
package playerweb

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

/** android-youtube-player's posted player call, under a renamed name: kind 0 cues the video at the position. */
class PlayerTask(
    private val player: YouTubePlayer,
    private val videoId: String,
    private val position: Float,
    private val kind: Int
) : Runnable {
    override fun run() {
        if (kind == 0) player.cueVideo(videoId, position)
    }
}
