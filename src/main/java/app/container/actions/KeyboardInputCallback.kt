/*
 * Turns a quick-input keyboard event into a KeyReplace action on the activity and does not use the
 * dialog itself.
 */
package app.container.actions

import app.keyhandler.KeyReplace
import app.purchase.ButtonStyle
import com.bravovik.remoteforrca.onlinecontainer.types.smart.SmartOnlineContainerActivity
import ui.actions.QuickInputDialog

/**
 * A callback for keyboard input.
 */
class KeyboardInputCallback(private val activity: SmartOnlineContainerActivity) : (QuickInputDialog, String, String) -> Unit {
    override fun invoke(dialog: QuickInputDialog, newKey: String, fullString: String) {
        // Passes the keyboard style, with null as the last argument.
        activity.performAction(KeyReplace(newKey, fullString), ButtonStyle.KEYBOARD_TYPE, null)
    }
}
