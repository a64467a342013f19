package app.dispatch2

import android.os.Handler
import android.os.Looper
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

/** The main-thread handler player calls are posted to. */
internal val YouTubePlayer.mainHandler get() = Handler(Looper.getMainLooper())
