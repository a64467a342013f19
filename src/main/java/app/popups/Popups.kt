/*
 * Fills a CentralChoiceDialog from resource ids, hands it the two callbacks and returns it, so the
 * caller decides when to show it.
 */
package app.popups

import android.app.Activity
import android.view.View
import app.bindings.DialogCentralChoiceBinding
import app.dialogs.CentralChoiceDialog

/** A central dialog with an illustration, a text and two buttons (not shown yet). */
fun createLeftRightImageButtonsDialog(
    context: Activity,
    descriptionRes: Int,
    userOnLeftClick: ((Any?) -> Any?)?,
    userOnRightClick: ((Any?) -> Any?)?,
    imgResId: Int,
    leftRes: Int,
    rightRes: Int,
): CentralChoiceDialog {
    val dialog = CentralChoiceDialog(context)
    // The cast throws ClassCastException if the dialog's binding is of another type.
    val binding = dialog.binding as DialogCentralChoiceBinding
    binding.titleTV.setText(descriptionRes)
    // The subtitle is hidden, so the description is the only text shown.
    binding.subtitleTV.visibility = View.GONE
    binding.illustrationIV.setImageResource(imgResId)
    binding.negativeBtnTV.setText(leftRes)
    binding.positiveBtnTV.setText(rightRes)
    // Left maps to the negative button and right to the positive one; either callback may be null.
    dialog.userOnNegativeBtnClick = userOnLeftClick
    dialog.userOnPositiveBtnClick = userOnRightClick
    return dialog
}
