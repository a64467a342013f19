/*
 * Dialog button click handler whose action depends on kind.
 */
package handlers

import android.view.View
import dialogs.CentralInfoDialog

/** Button click of a dialog; kind 4: the info dialog's button runs the user callback, then dismisses. */
class DialogCallback(private val dialog: Any, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        // Any kind but 4 throws on click, not when constructed.
        when (kind) {
            4 -> {
                val info = dialog as CentralInfoDialog
                // With no user callback the dialog still dismisses.
                info.userOnBtnClick?.invoke(info)
                info.dismiss()
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
