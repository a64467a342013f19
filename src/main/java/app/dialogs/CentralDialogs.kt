/*
 * Builds a Completion dialog for context, attaches callback, which may be null, and sets its title
 * from a string resource; the binding must be a BottomChoiceBinding or the cast throws.
 */
package app.dialogs

import android.content.Context
import app.bindings.BottomChoiceBinding
import ui.Completion
import ui.RecycleViewCallbackType

/** The bottom choice-list dialogs of the slideshow settings. */
object CentralDialogs {
    /** A choice-list dialog titled [title], reporting to [callback]; show it with show(parent). */
    @JvmStatic
    fun create(context: Context, callback: RecycleViewCallbackType?, title: Int): Completion {
        val dialog = Completion(context)
        dialog.callback = callback
        (dialog.binding as BottomChoiceBinding).titleTv.setText(title)
        return dialog
    }
}
