/*
 * Builds a CentralWarningDialog from string and drawable resource ids. context must be an
 * AdActivity or the cast throws, and each view lookup uses !!, so a layout lacking title_tv,
 * positiveBtnTV, negativeBtnTV or optionalIV throws NullPointerException. The click handlers
 * ignore their argument; onNegativeClick defaults to doing nothing.
 */
package app.dialogs

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.dialog2.CentralWarningDialog
import app.navigation.AdActivity
import com.bravovik.remoteforrca.R

/** The central warning dialog with [message], an image and two buttons; show it with show(parent). */
fun createMessageDialog(context: Context, message: Int, positiveText: Int, onPositiveClick: () -> Unit, negativeText: Int, imageRes: Int, onNegativeClick: () -> Unit = {}): CentralWarningDialog {
    val dialog = CentralWarningDialog(context as AdActivity)
    dialog.findViewById<TextView>(R.id.title_tv)!!.setText(message)
    dialog.findViewById<TextView>(R.id.positiveBtnTV)!!.setText(positiveText)
    dialog.findViewById<TextView>(R.id.negativeBtnTV)!!.setText(negativeText)
    dialog.findViewById<ImageView>(R.id.optionalIV)!!.setImageResource(imageRes)
    dialog.userOnPositiveBtnClick = { _: Any? -> onPositiveClick() }
    dialog.userOnNegativeBtnClick = { _: Any? -> onNegativeClick() }
    return dialog
}
