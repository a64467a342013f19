/*
 * Keeps a QuickInputDialog's text in step with each edit, setting it before userOnTextChange runs
 * so the callback already sees the new text.
 */
package app.clicks

import android.text.Editable
import android.text.TextWatcher
import ui.actions.QuickInputDialog

/**
 * Text watcher; kind 1 serves QuickInputDialog: every change goes to its userOnTextChange as
 * (dialog, the text just typed, the whole text).
 */
class TextChangeWatcher(private val target: Any, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val dialog = target as QuickInputDialog
        val full = s?.toString() ?: ""
        // Example: typing c after ab gives start 2 and count 1, so added is c; a deletion has
        // count 0, so added is empty.
        val added = if (s != null && count > 0) s.subSequence(start, start + count).toString() else ""
        dialog.text = full
        dialog.userOnTextChange?.invoke(dialog, added, full)
    }

    override fun afterTextChanged(s: Editable?) {}
}
