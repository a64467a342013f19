package ui.actions

import com.bravovik.remoteforrca.App

/**
 * One lambda type for many small actions of the screens; kind selects the body and decides what
 * type target is. It serves as () -> Unit and as a one-argument action.
 */
class ActionDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Unit, (Any?) -> Unit {

    override fun invoke() = invoke(null)

    override fun invoke(p: Any?) {
        when (kind) {
            2 -> {
                // The disconnect popup's Disconnect: the TV connection is closed and forgotten.
                target as android.app.Activity
                (App.analytics as? com.bravovik.remoteforrca.adapters.smart.SmartConnection)?.close()
                App.analytics = null
                App.config = null
            }
            3 -> {
                // A progress dialog's cancel / go back: the user's callback, then the dialog goes.
                val dialog = target as app.dialogs.CentralProgressDialog
                dialog.userOnCancelBtnClick?.invoke(dialog)
                dialog.dismiss()
            }
            else -> throw UnsupportedOperationException("kind $kind")
        }
    }
}
