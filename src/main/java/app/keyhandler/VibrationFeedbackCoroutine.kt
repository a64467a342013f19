/*
 * Gives haptic feedback through the router's view context when the vibrate_on preference allows
 * it; the preference defaults to true.
 */
package app.keyhandler

import android.content.Context
import android.os.Build
import android.os.Vibrator
import app.prefs.PrefsStore

class VibrationFeedbackCoroutine {

    val sender: KeyRouter

    constructor(sender: KeyRouter) {
        this.sender = sender
    }

    suspend fun vibrate() {
        // Nothing happens when the view or its context is null.
        sender.view?.also { view ->
            view.context?.also { context: Context ->
                val isVibrationRequired = (com.google.android.gms.common.api.internal.a_2.c() as PrefsStore).prefs.getBoolean("vibrate_on", true)
                if (isVibrationRequired) {
                    val v = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    // From API 26 the vibrator gets the value returned by a library call; older
                    // levels use the duration overload with 80 ms.
                    if (Build.VERSION.SDK_INT >= 26) {
                        v.vibrate(com.google.android.gms.internal.ads.b_2.k())
                    } else {
                        v.vibrate(80L)
                    }
                }
            }
        }
    }

}
