/*
 * Shows an InstructionsBundle passed in the intent: title, top and bottom text and, when the
 * bundle names a video, a YouTube player that cues it. Without the bundle the screen closes at
 * once; previous_activity is kept in source and may be null.
 */
package com.bravovik.remoteforrca.instructionsnew

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.bindings.InstructionsBinding
import app.instructions.InstructionsBundle
import app.instructions.InstructionsSource
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

/** Step-by-step instructions (from help or learn more): text, an optional video, text. */
class InstructionsActivityNew : AppCompatActivity() {
    lateinit var binding: InstructionsBinding
    var bannerAd: Any? = null
    var source: InstructionsSource? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InstructionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        source = intent.getSerializableExtra("previous_activity") as InstructionsSource?
        val bundle = intent.getSerializableExtra("instructional_bundle") as InstructionsBundle? ?: return finish()
        binding.titleTV.text = bundle.title
        binding.topInstructionsTV.text = bundle.topInstructions
        binding.bottomInstructionsTV.text = bundle.bottomInstructions
        val videoId = bundle.youtubeVideoId
        if (videoId == null) {
            binding.ytPlayer.visibility = View.GONE
        } else {
            // From here on the player follows the activity's lifecycle events.
            lifecycle.addObserver(binding.ytPlayer)
            binding.ytPlayer.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                // cueVideo loads the video at 0 seconds without starting it, so playback waits for
                // the user.
                override fun onReady(youTubePlayer: YouTubePlayer) = youTubePlayer.cueVideo(videoId, 0f)
            })
        }
    }
}
