/*
 * Syncs the icon's activated state with the field: any transformation other than password masking,
 * including none or a null field, activates the icon.
 */
package app.clicks

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText

/** The end icon that shows or hides a password field's text; the icon is activated while the text shows. */
class PasswordToggle(val editText: EditText?, private val icon: View) {
    fun refreshIconState() {
        icon.isActivated = editText?.transformationMethod !is PasswordTransformationMethod
    }
}
