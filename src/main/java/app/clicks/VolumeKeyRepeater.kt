/*
 * Controls an AutoCompleteTextView's dropdown: repeat opens it, or closes it but keeps focus when
 * pressed is set; handleStop closes it and drops focus; updateFocus mirrors hasFocus into the
 * activated state.
 */
package app.clicks

import android.widget.AutoCompleteTextView

/**
 * Material's dropdown-menu end icon (DropdownMenuEndIconDelegate) under its shrunk name: the icon
 * opens the field's dropdown and closes it again.
 */
class VolumeKeyRepeater(private val field: AutoCompleteTextView) {
    var hasFocus = false
    var pressed = false
    var lastTime = 0L

    fun updateFocus() {
        field.isActivated = hasFocus
    }

    fun repeat() {
        if (pressed) stop(true) else field.showDropDown()
    }

    fun stop(keepFocus: Boolean) {
        field.dismissDropDown()
        if (!keepFocus) field.clearFocus()
    }

    fun handleStop() = stop(false)
}
