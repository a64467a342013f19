/*
 * Adapts a no-argument callback to a one-argument function. Kind 0 expects a CentralChoiceDialog
 * and returns Unit, and other kinds return the callback's result.
 */
package app.listitem

import app.dialogs.CentralChoiceDialog

class ActionWrapper(
    val callback: () -> Any?,
    val kind: Int,
) : (Any) -> Any? {

    override fun invoke(result: Any): Any? {
        when (kind) {
            0 -> {
                result as CentralChoiceDialog
                callback.invoke()
                return kotlin.Unit
            }

            else -> {

                return callback.invoke()
            }
        }
    }
}
