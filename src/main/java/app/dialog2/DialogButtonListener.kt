package app.dialog2

import android.view.View
import kotlin.jvm.internal.Lambda

/**
 * Click callback of a dialog button. [kind] 0 is the close icon,
 * 1 the negative button and any other value the positive button.
 */
class DialogButtonListener(private val mDialog: CentralWarningDialog, private val kind: Int) :
    Lambda<Unit>(1), Function1<View, Unit> {

    override fun invoke(view: View) {
        when (kind) {
            0 -> onCloseIconClick()
            1 -> onNegativeBtnClick()
            else -> onPositiveBtnClick()
        }
    }

    /**
     * The user callback runs before dismiss, so it still sees the dialog open.
     */
    private fun onPositiveBtnClick() {
        mDialog.userOnPositiveBtnClick?.invoke(mDialog)
        mDialog.dismiss()
    }

    private fun onNegativeBtnClick() {
        mDialog.userOnNegativeBtnClick?.invoke(mDialog)
        mDialog.dismiss()
    }

    /**
     * Every button ends by dismissing the dialog, even when no user callback is set.
     */
    private fun onCloseIconClick() {
        mDialog.userOnCloseIconClick?.invoke(mDialog)
        mDialog.dismiss()
    }
}
