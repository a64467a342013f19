/*
 * Routes remote-control commands to the TV, by IR patterns, casting calls or text sending on
 * App.analytics, or by reporting success without sending anything. processKey is the entry point:
 * it gates on enabled, converts the key, may run InterAdNotifier on the main dispatcher, then
 * passes normal keys to handleEvent. handleEvent vibrates first, then picks an action by the
 * command's type. Touch-pad gestures use the state helper's IR transmitter when there is one, and
 * otherwise fall back to sendOverConnection. Each path ends by handing onSent to a transmitter or
 * by calling onSent(null) directly.
 */
package app.keyhandler

import android.content.Context
import app.purchase.ButtonStyle as KeySource
import com.bumptech.glide.f_2
import com.bravovik.remoteforrca.App
import e8.ConnectedIrTransmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ir.transmit.IrTransmitter
import w7.StateHelper

class KeyRouter {

    companion object {
        /**
         * Returns null when App.analytics is not a ConnectedIrTransmitter or its stateHelper is
         * null, which sends gesture handling down the connection fallback.
         */
        @JvmStatic
        fun currentStateHelper(): StateHelper? =
            (App.analytics as? ConnectedIrTransmitter)?.stateHelper
    }

    private suspend fun vibrateLtr() = VibrationFeedbackCoroutine(this).vibrate()

    /**
     * Supplies the Context for sending, so while it is null processKey sends nothing.
     */
    @JvmField
    var view: InterAdProvider? = null
    /**
     * While false, processKey returns at once; processKey itself only ever clears it.
     */
    var enabled = true
    /**
     * When true, the next processKey call skips InterAdNotifier and clears this, so only that one
     * call skips it.
     */
    var first = false

    var state: ((KeyRouter, Any?) -> Any?)? = null
    /**
     * Both lambdas must be assigned before processKey runs, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var treatAsNormalKey: (KeyRouter, Any?) -> Any?
    lateinit var convertKeyTypeIfRequired: (KeyRouter, Any?) -> Any?

    suspend fun processKey(key: RemoteCommand, source: KeySource?, onKeySent: ((Exception?) -> Unit)?) {
        if (!enabled) return

        // The conversion result must be a RemoteCommand, or this cast throws ClassCastException.
        val converted = convertKeyTypeIfRequired(this, key) as RemoteCommand

        // Without a caller callback, an OnKeySentHandler is used and the router is disabled, so
        // later keys are dropped until something sets enabled back to true.
        val callback = onKeySent ?: OnKeySentHandler(this).also {
            enabled = false
        }

        if (first) {
            first = false
        } else {
            withContext(Dispatchers.Main, InterAdNotifier(this, source, null) as suspend CoroutineScope.() -> Any?)
        }

        // Keys that treatAsNormalKey rejects stop here and are never sent.
        if (treatAsNormalKey(this, converted) as Boolean) {
            val context = view?.context
            if (context != null) {
                handleEvent(converted, context, callback)
            }
        }
    }

    suspend fun handleEvent(event: RemoteCommand, context: Context, onSent: (Exception?) -> Unit) {
        // Vibration runs on the main dispatcher before any sending, so every handled command gives
        // feedback first.
        withContext(Dispatchers.Main) { vibrateLtr() }

        when (event) {
            is KeyCommand -> {
                // If App.analytics is null, onSent(null) is called at once so the caller is not
                // left waiting.
                App.analytics?.transmitPattern(context, event.key, onSent) ?: onSent(null)
            }

            is NavigationAction -> {
                // This and the other action types up to PowerAction send nothing and report
                // success straight away.
                onSent(null)
            }

            is VolumeAction -> {
                onSent(null)
            }

            is InputAction -> {
                onSent(null)
            }

            is MediaAction -> {
                onSent(null)
            }

            is PlaybackAction -> {
                onSent(null)
            }

            is ConnectionAction -> {
                onSent(null)
            }

            is SettingsAction -> {
                onSent(null)
            }

            is PowerAction -> {
                onSent(null)
            }

            is AppFromAppFragment -> {
                // An app of the TV's list opens through its app key, as the TV's app buttons do.
                App.analytics?.transmitPattern(context, "app_" + (event.appProps.id ?: event.appProps.name), onSent) ?: onSent(null)
            }

            is CastImageLink -> {
                // The second argument tells castItem what kind of media the link is.
                App.analytics?.castItem(context, "IMAGE", event.link, onSent) ?: onSent(null)
            }

            is CastVideoLink -> {
                App.analytics?.castItem(context, "VIDEO", event.link, onSent) ?: onSent(null)
            }

            is CastSlideshowLink -> {
                // Slideshow links are cast with the same "VIDEO" kind as video links.
                App.analytics?.castItem(context, "VIDEO", event.link, onSent) ?: onSent(null)
            }

            is CastFileLink -> {
                App.analytics?.castItem(context, "FILE", event.link, onSent) ?: onSent(null)
            }

            is CastPlaybackButton -> {
                // the cast player on the TV takes its controls as keys
                App.analytics?.transmitPattern(context, event.btn.name, onSent) ?: onSent(null)
            }

            is TouchPadSurfaceNavigate -> {
                // helper.irOut must be an IrTransmitter, or the cast throws. For example,
                // touchDirection 4 gives 3, which sends navigation_right.
                currentStateHelper()?.let { helper ->
                    val irTx = helper.irOut as IrTransmitter

                    // Directions are 1 up, 2 down, 3 left, 4 right.
                    when (event.touchDirection - 1) {
                        0 -> irTx.transmitPattern(context, "navigation_up", onSent)
                        1 -> irTx.transmitPattern(context, "navigation_down", onSent)
                        3 -> irTx.transmitPattern(context, "navigation_right", onSent)
                        2 -> irTx.transmitPattern(context, "navigation_left", onSent)
                        else -> onSent(null)
                    }
                } ?: sendOverConnection(event, context, onSent)
            }

            is TouchPadSurfaceScrolled -> {
                currentStateHelper()?.let { helper ->
                    val irTx = helper.irOut as IrTransmitter

                    // Only an idxCount of 2 scrolls; direction 1 lowers the volume, 2 raises it,
                    // and any other value reports success without sending.
                    if (event.idxCount == 2) {
                        when (event.direction - 1) {
                            0 -> irTx.transmitPattern(context, f_2.F0("volume_vol_down"), onSent)
                            1 -> irTx.transmitPattern(context, f_2.F0("volume_vol_up"), onSent)
                            else -> onSent(null)
                        }
                    } else {
                        onSent(null)
                    }
                } ?: sendOverConnection(event, context, onSent)
            }

            is TouchPadSurfaceTap -> {
                currentStateHelper()?.let { helper ->
                    val irTx = helper.irOut as IrTransmitter

                    // One tap count sends select, two send back and three send home.
                    when (event.idxCount) {
                        1 -> irTx.transmitPattern(context, "navigation_select", onSent)
                        2 -> irTx.transmitPattern(context, "general_back", onSent)
                        3 -> irTx.transmitPattern(context, "general_home", onSent)
                        else -> onSent(null)
                    }
                } ?: sendOverConnection(event, context, onSent)
            }

            is NoOpCommand -> {
                currentStateHelper()?.let { helper ->
                    val irTx = helper.irOut as IrTransmitter
                    // With no state helper, sendOverConnection also maps this command to
                    // general_back through its else branch.
                    irTx.transmitPattern(context, "general_back", onSent)
                } ?: sendOverConnection(event, context, onSent)
            }

            is KeyReplace -> {
                // The full string is sent as text in one call.
                App.analytics?.sendText(context, event.fullString, onSent) ?: onSent(null)
            }

            is KeyRemove -> {
                // Removing or releasing a key sends nothing and only reports success.
                onSent(null)
            }

            is KeyRelease -> {
                onSent(null)
            }
        }
    }

    /** Without the IR sender (a network TV), the touch pad's gestures go to the TV as the same keys. */
    private fun sendOverConnection(event: RemoteCommand, context: Context, onSent: (Exception?) -> Unit) {
        // getOrNull turns an out-of-range gesture into null, so touchDirection 5 (index 4) sends
        // nothing.
        val key = when (event) {
            is TouchPadSurfaceNavigate -> listOf("navigation_up", "navigation_down", "navigation_left", "navigation_right")
                .getOrNull(event.touchDirection - 1)
            is TouchPadSurfaceScrolled -> if (event.idxCount == 2) listOf(f_2.F0("volume_vol_down"), f_2.F0("volume_vol_up"))
                .getOrNull(event.direction - 1) else null
            is TouchPadSurfaceTap -> listOf("navigation_select", "general_back", "general_home").getOrNull(event.idxCount - 1)
            else -> "general_back"
        }
        val connection = App.analytics
        // A null key or a missing connection still calls onSent(null).
        if (key != null && connection != null) connection.transmitPattern(context, key, onSent) else onSent(null)
    }
}
