/*
 * Adapts the untyped three-argument Consumer3 call to KeyboardInputCallback by casting its
 * arguments to the sheet, the new key and the full text. A wrong type throws ClassCastException.
 * Unit is returned because the interface expects a value.
 */
package za

import app.container.actions.KeyboardInputCallback
import com.bravovik.remoteforrca.onlinecontainer.types.smart.SmartOnlineContainerActivity
import functions.Consumer3
import ui.actions.QuickInputDialog

/** The quick-input sheet's text changes, handed to KeyboardInputCallback. */
class TextChangeListener(activity: SmartOnlineContainerActivity) : Consumer3 {
    private val callback = KeyboardInputCallback(activity)

    override fun invoke(dialog: Any?, newKey: Any?, fullString: Any?): Any {
        callback(dialog as QuickInputDialog, newKey as String, fullString as String)
        return Unit
    }
}
