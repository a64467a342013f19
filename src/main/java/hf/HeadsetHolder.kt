/*
 * One process-wide receiver that passes each headset broadcast to a replaceable listener as
 * plugged or not.
 */
package hf

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** The one headset-plug receiver: the IR dongle sits in the audio jack. */
object HeadsetHolder {
    private val receiver = HeadsetReceiver()

    @JvmStatic
    fun receiver(): HeadsetReceiver = receiver

    class HeadsetReceiver : BroadcastReceiver() {
        @JvmField
        var listener: ((Boolean) -> Unit)? = null

        override fun onReceive(context: Context, intent: Intent) {
            // Only state 1 gives true; a missing extra reads as 0, so false.
            listener?.invoke(intent.getIntExtra("state", 0) == 1)
        }
    }
}
