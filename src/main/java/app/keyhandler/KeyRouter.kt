package app.keyhandler

import android.content.Context
import app.purchase.KeySource
import com.bumptech.glide.f_2
import com.bravovik.remoteforrca.App
import e8.ConnectedIrTransmitter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ir.transmit.IrTransmitter
import w7.StateHelper

class KeyRouter {

    companion object {
        @JvmStatic
        fun currentStateHelper(): StateHelper? =
            (App.analytics as? ConnectedIrTransmitter)?.stateHelper
    }

    var view: InterAdProvider? = null
    var enabled = true
    var first = false

    var state: KeySenderHandler? = null
    lateinit var treatAsNormalKey: (KeyRouter, RemoteCommand) -> Boolean
    lateinit var convertKeyTypeIfRequired: (KeyRouter, RemoteCommand) -> RemoteCommand

    suspend fun processKey(key: RemoteCommand, source: KeySource?, onKeySent: ((Exception?) -> Unit)?) {
        if (!enabled) return

        // Conversion runs before the enabled state changes, so the converted command is what
        // treatAsNormalKey checks.
        val converted = convertKeyTypeIfRequired(this, key)

        // Without a caller callback, the router disables itself before sending, so later keys
        // return early at the first check until something sets enabled back to true.
        val callback = onKeySent ?: OnKeySentHandler(this).also {
            enabled = false
        }

        // The first processed key after first is set skips the onKeyPressed notification; every
        // later key notifies view on the main thread.
        if (first) {
            first = false
        } else {
            withContext(Dispatchers.Main) { view?.onKeyPressed(source) }
        }

        if (treatAsNormalKey(this, converted)) {
            // With no view or no context, the key is dropped and the callback is never called.
            val context = view?.context
            if (context != null) {
                handleEvent(converted, context, callback)
            }
        }
    }

    suspend fun handleEvent(event: RemoteCommand, context: Context, onSent: (Exception?) -> Unit) {
        // Vibration runs on the main thread before any dispatch, so every routed event vibrates,
        // including those that send nothing.
        withContext(Dispatchers.Main) { vibrateLtr() }

        when (event) {
            is KeyCommand -> {
                App.analytics?.transmitPattern(context, event.key, onSent)
            }

            is NavigationAction -> {
                App.settings
            }

            is VolumeAction -> {
                App.settings
            }

            is InputAction -> {
                App.settings
            }

            is MediaAction -> {
                App.settings
            }

            is PlaybackAction -> {
                App.settings
            }

            is ConnectionAction -> {
                App.settings
            }

            is SettingsAction -> {
                App.settings
            }

            is PowerAction -> {
                App.settings
            }

            is AppFromAppFragment -> {
                App.settings
            }

            is CastImageLink -> {
                App.settings
            }

            is CastVideoLink -> {
                App.settings
            }

            is CastSlideshowLink -> {
                App.settings
            }

            is CastFileLink -> {
                App.settings
            }

            is CastPlaybackButton -> {
                App.settings
            }

            is TouchPadSurfaceNavigate -> {
                // With no state helper available, touch events neither send nor call onSent.
                currentStateHelper()?.let { helper ->
                    val irTx = helper.irOut as IrTransmitter

                    // Ordinals map 0 up, 1 down, 2 left, 3 right, so reordering the direction enum
                    // changes which pattern is sent. Other ordinals send nothing and never call
                    // onSent.
                    when (event.touchDirection.ordinal) {
                        0 -> irTx.transmitPattern(context, "navigation_up", onSent)
                        1 -> irTx.transmitPattern(context, "navigation_down", onSent)
                        3 -> irTx.transmitPattern(context, "navigation_right", onSent)
                        2 -> irTx.transmitPattern(context, "navigation_left", onSent)
                    }
                }
            }

            is TouchPadSurfaceScrolled -> {
                currentStateHelper()?.let { helper ->
                    val irTx = helper.irOut as IrTransmitter

                    // Only an idxCount of 2 sends volume; any other count or direction still
                    // completes through onSent(null), so the callback always runs once a state
                    // helper exists.
                    if (event.idxCount == 2) {
                        when (event.direction.ordinal) {
                            0 -> irTx.transmitPattern(context, f_2.F0("volume_vol_down"), onSent)
                            1 -> irTx.transmitPattern(context, f_2.F0("volume_vol_up"), onSent)
                            else -> onSent(null)
                        }
                    } else {
                        onSent(null)
                    }
                }
            }

            is TouchPadSurfaceTap -> {
                currentStateHelper()?.let { helper ->
                    val irTx = helper.irOut as IrTransmitter

                    // A tap count of 1 selects, 2 goes back and 3 goes home. Any other count
                    // completes without sending.
                    when (event.idxCount) {
                        1 -> irTx.transmitPattern(context, "navigation_select", onSent)
                        2 -> irTx.transmitPattern(context, "general_back", onSent)
                        3 -> irTx.transmitPattern(context, "general_home", onSent)
                        else -> onSent(null)
                    }
                }
            }

            is NoOpCommand -> {
                currentStateHelper()?.let { helper ->
                    val irTx = helper.irOut as IrTransmitter
                    irTx.transmitPattern(context, "general_back", onSent)
                }
            }

            is KeyReplace -> {
                App.settings
            }

            is KeyRemove -> {
                // onSent is called only when a remote helper is present; otherwise the callback is
                // never invoked for this command.
                if ((App.analytics as? ConnectedIrTransmitter)?.remoteHelper != null) {
                    onSent(null)
                }
            }

            is KeyRelease -> {
                if ((App.analytics as? ConnectedIrTransmitter)?.remoteHelper != null) {
                    onSent(null)
                }
            }
        }
    }
}
