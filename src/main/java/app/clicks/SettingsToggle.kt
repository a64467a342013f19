/*
 * Shows or hides an icon: value is true only when the EditText exists, has focus and holds text,
 * and updateIconState applies it, using GONE when hidden.
 */
package app.clicks

import android.view.View
import android.widget.EditText

/**
 * Material's clear-text end icon (ClearTextEndIconDelegate) under its shrunk name: the icon shows
 * while the field has focus and text, and clears the field.
 */
class SettingsToggle(val editText: EditText?, private val icon: View) {
    val value: Boolean
        get() = editText != null && editText.hasFocus() && !editText.text.isNullOrEmpty()

    fun setValue(visible: Boolean) {
        icon.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun updateIconState() = setValue(value)
}
