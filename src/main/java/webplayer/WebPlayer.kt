/*
 * WebPlayer forwards every YouTubePlayer call to the wrapped player by delegation and adds one
 * main-looper handler. PlayerCommand pauses that player when its kind is 1 and does nothing for
 * any other kind.
 */
package webplayer

import android.os.Handler
import android.os.Looper
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

/** A ready YouTube player and the main-thread handler its commands are posted on. */
class WebPlayer(player: YouTubePlayer) : YouTubePlayer by player {
    /**
     * Because the handler is built on the main looper, it can be created on any thread, and work
     * posted to it runs on the main thread.
     */
    @JvmField
    val handler = Handler(Looper.getMainLooper())
}

/** A player command posted to the player's handler: kind 1 pauses. */
class PlayerCommand(private val player: WebPlayer, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) player.pause()
    }
}
