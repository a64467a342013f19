/*
 * Waits for the player to be ready, then stores it, wrapped in a WebPlayer, as the fragment's
 * controller. If the video-id string resource is not empty, it cues that video at 0 seconds, which
 * loads it without starting playback.
 */
package app.learnmore

import com.bravovik.remoteforrca.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import webplayer.WebPlayer

/** When the page's player is ready: it becomes the page's controller and cues the how-to video. */
class LearnMoreYouTubeListener(private val fragment: LearnMoreInputFragment) : AbstractYouTubePlayerListener() {
    override fun onReady(youTubePlayer: YouTubePlayer) {
        fragment.controller = WebPlayer(youTubePlayer)
        val videoId = fragment.getString(R.string.learn_more_input_video_id)
        if (videoId.isNotEmpty()) youTubePlayer.cueVideo(videoId, 0f)
    }
}
