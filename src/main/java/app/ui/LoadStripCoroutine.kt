/*
 * Same flow as loadAdapter, except the ActionHandler gets code 9 and the floating-list binding
 * instead of a callback; the repository must be a TransferSession and each result a HashMap, or
 * the cast throws.
 */
package app.ui

import android.content.Context
import app.dialogs.ActionHandler
import app.bindings.FloatingListBinding
import app.setup.CallbackDispatcher
import app.topstrip.StripRepository
import app.transfer.TransferSession

suspend fun TouchPadFragment.loadStrip(
    context: Context,
    stripBankController: StripRepository,
    fBinding: FloatingListBinding,
) {
    val handler = ActionHandler(
        9,
        this,
        fBinding
    )
    (stripBankController as TransferSession).transfer(
        context,
        CallbackDispatcher(
            { handler.onResults(it as HashMap<*, *>) },
            2
        )
    )
}
