/*
 * Called with the plug state, it has the fragment show the connected or the disconnected icon,
 * text and colour, choosing the set from the boolean alone.
 */
package app.learnmore

import com.bravovik.remoteforrca.R

/** Headset-plug changes shown on the IR-dongle page (kind 0): the dongle sits in the audio jack. */
class HeadsetPlugListener(private val fragment: LearnMoreInputFragment, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(plugged: Boolean) {
        if (plugged) fragment.showStatus(R.drawable.ic_input_connected, R.string.input_connected, R.color.colorIRTVConnected)
        else fragment.showStatus(R.drawable.ic_input_disconnected, R.string.input_disconnected, R.color.colorIRTVDisconnected)
    }
}
