/*
 * Routes three key-sending steps for a KeyRouter: whether a command goes out as a normal key,
 * whether its type is converted, and what happens once it has been sent. The kind value picks both
 * the step that invoke runs and the branch taken inside each method. Kinds 0 to 2 pass through
 * with no side effects, apart from re-enabling the router after a send. The smart kinds open
 * screens for some keys and, when a send fails, mark the smart view model's connection as blocked.
 */
package app.keyhandler

import app.remote.RemoteTab
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import capabilities.Capability
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.onlinecontainer.types.smart.SmartOnlineContainerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.bravovik.remoteforrca.onlinecontainer.types.smart.SmartOnlineContainerActivity as SmartRemoteActivity
import y7.ConnectionBlocked

/**
 * As a function of (KeyRouter, Any?) an instance can be called wherever such a step is expected.
 * The runtime type of the second argument must match kind, or the casts in invoke throw.
 */
class KeySenderHandler(val receiver: Any?, val kind: Int) : (KeyRouter, Any?) -> Any? {

    // kinds 0 to 2 serve the plain online sender, 3 to 5 the smart one
    override operator fun invoke(j: KeyRouter, h: Any?): Any? = when (kind) {
        0 -> treatAsNormalKey2(j, h as RemoteCommand)
        1 -> convertKeyTypeIfRequired2(j, h as RemoteCommand)
        2 -> {
            keyDidSent2(j, h as Exception?)
        }
        3 -> treatAsNormalKey2(j, h as RemoteCommand)
        4 -> convertKeyTypeIfRequired2(j, h as RemoteCommand)
        else -> keyDidSent2(j, h as Exception?)
    }

    fun keyDidSent2(j: KeyRouter, e1: Exception?) {
        when (kind) {
            // Kind 2 re-enables the router whether or not an error was passed.
            2 -> j.enabled = true
            else -> {
                // On failure the router is not re-enabled. The connection is set to blocked, and
                // the blocked-state handler is launched on the main dispatcher in the view model's
                // scope.
                if (e1 != null) {
                    ((j.view as KeySenderSmartCallback) as SmartOnlineContainerActivity).viewModel.let { viewModel ->
                        viewModel.connectionState = ConnectionBlocked
                        viewModel.viewModelScope.launch(Dispatchers.Main) {
                            viewModel.handleConnectionBlockedState()
                        }
                    }
                } else
                    j.enabled = true
            }
        }
    }

    fun convertKeyTypeIfRequired2(j: KeyRouter, h: RemoteCommand): RemoteCommand {
        when (kind) {
            1 -> return h
            else -> {
                // Only KeyCommand values are inspected. The matched prefixes just print a notice,
                // and every case returns the same command unchanged.
                if (h is KeyCommand) {
                    val a = h.key
                    when {
                        a.startsWith("app_") -> {
                            System.out.println("NOTICE: an app button has been clicked but the adapter doesn't implement AppsAdapter. Sending the button normally!")
                        }
                        a.startsWith("input_") -> {
                            System.out.println("NOTICE: an input button has been clicked but the adapter doesn't implement InputAdapter. Sending the button normally!")
                        }
                        a == "tv_src" -> {
                            System.out.println("NOTICE: an input button has been clicked but the adapter doesn't implement InputAdapter. Sending the button normally!")
                        }
                    }
                }
                return h
            }
        }
    }

    fun treatAsNormalKey2(j: KeyRouter, h: RemoteCommand): Boolean {
        when (kind) {
            0 -> return true
            else -> {
                // The router is re-enabled before any branch runs, so consumed keys also leave it
                // enabled.
                j.enabled = true
                App.analytics?.let { a ->
                    if (h !is KeyCommandBase) {
                        //not an Online key argument!
                        return true
                    }
                    // Voice keys launch startVoiceCommand and then fall through to the final
                    // return false. Timer, apps and input return false whether or not their
                    // feature is listed, and any other key returns true. For example,
                    // "general_timer" without TIMER returns false and opens nothing.
                    when (h.key) {
                        "general_voice_command", "voice_command"
                        , "app_google_assistant" -> {
                            ((j.view as KeySenderSmartCallback) as SmartRemoteActivity).let { activity ->
                                activity.lifecycleScope.launch(Dispatchers.Main) {
                                    activity.startVoiceCommand()
                                }
                            }
                        }
                        "general_timer" -> {
                            // The listed items and sections decide whether a screen opens. The
                            // cast of j.view throws if the view is not the expected activity.
                            if (a.items.contains(Capability.TIMER)) {
                                ((j.view as KeySenderSmartCallback) as SmartRemoteActivity).openCapability(Capability.TIMER)
                            }
                            return false
                        }
                        "app_apps" -> {
                            // The key is consumed; a TV with apps opens them in the Apps tab.
                            if (a.sections.contains(RemoteTab.APPS)) {
                                (j.view as app.navigation.AdActivity).let { activity ->
                                    activity.lifecycleScope.launch(Dispatchers.Main) { activity.onRemoteTabSelected(RemoteTab.APPS) }
                                }
                            }
                            return false
                        }
                        "input_src" -> {
                            if (a.items.contains(Capability.INPUT)) {
                                ((j.view as KeySenderSmartCallback) as SmartRemoteActivity).openCapability(Capability.INPUT)
                            }
                            return false
                        }
                        else -> return true
                    }
                }
                // Reached when analytics is null, or after a voice key has launched its command.
                return false
            }
        }
    }

}
