/*
 * Handles clicks on a CentralChoiceDialog by kind. Kind 0 runs the optional close-icon callback,
 * kind 1 the negative-button callback and any other kind the positive-button callback, and every
 * branch then dismisses the dialog.
 */
package app.dialogs

import android.view.View

import kotlin.jvm.internal.Lambda

class ButtonClickListener(val dialog: CentralChoiceDialog, val kind: Int) :
    Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                dialog.userOnCloseIconClick?.invoke(dialog)
                dialog.dismiss()
            }

            1 -> {
                dialog.userOnNegativeBtnClick?.invoke(dialog)
                dialog.dismiss()
            }

            else -> {
                dialog.userOnPositiveBtnClick?.invoke(dialog)
                dialog.dismiss()
            }
        }
    }
}
