/*
 * Bundles a YouTubePlayer with a ready flag, an initializer and a ResumeState; the accessor
 * returns the player given at construction. ResumeState's fields are mutable and start empty: no
 * video, not ready, position 0, no autoplay, no error.
 */
package playerweb

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

/**
 * android-youtube-player's LegacyYouTubePlayerView is internal to the library; this holds the state its
 * network-back callback (ActionDispatcher kind 10) reads: ready flag r, initializer s, resume state d.
 */
class LegacyYouTubePlayerView(
    @JvmField val r: Boolean,
    @JvmField val s: () -> Unit,
    @JvmField val d: ResumeState,
    private val player: YouTubePlayer
) {
    fun `getYouTubePlayer$core_release`() = player
}

/** What played last, where, and the error that stopped it. */
class ResumeState {
    @JvmField var videoId: String? = null
    @JvmField var ready = false
    /**
     * A Float, matching the position PlayerTask passes to cueVideo.
     */
    @JvmField var position = 0f
    @JvmField var playImmediately = false
    @JvmField var error: PlayerConstants.PlayerError? = null
}
