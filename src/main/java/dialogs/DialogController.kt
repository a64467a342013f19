/*
 * A mutable slot for the current dialog, exposed as a plain Java field.
 */
package dialogs

import android.app.Dialog

/** Holds the dialog a screen shows; cleared once it is gone. */
class DialogController {
    @JvmField var dialog: Dialog? = null
}
