/*
 * A clickable text row, drawn without compound drawables, whose title gets an arrow appended when
 * it is built.
 */
package com.bravovik.remoteforrca.viewsused.settings

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/** A settings row that opens something: its title and an arrow. */
class SettingsListItemArrow @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    init {
        gravity = Gravity.CENTER_VERTICAL
        isClickable = true
        setCompoundDrawablesRelative(null, null, null, null)
        // The superclass constructor has already applied the XML text, so the arrow follows that
        // title; a later setText replaces both.
        text = text.toString() + "  ›"
    }

    /** Back to the unpressed look (after a bind or a return to the screen). */
    fun refreshState() {
        isPressed = false
        alpha = 1f
    }
}
