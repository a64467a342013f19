/*
 * Starts a transfer on the repository, which must be a TransferSession, and hands each result,
 * cast to HashMap, to an ActionHandler (code 8) wrapping onLoaded.
 */
package app.ui

import android.content.Context
import app.dialogs.ActionHandler
import app.setup.CallbackDispatcher
import app.topstrip.StripRepository
import app.transfer.TransferSession

suspend fun TouchPadFragment.loadAdapter(
    context: Context,
    stripBankController: StripRepository,
    onLoaded: (Any?) -> Unit,
) {
    val handler = ActionHandler(8, this, onLoaded)
    (stripBankController as TransferSession).transfer(context, CallbackDispatcher({ handler.onResults(it as HashMap<*, *>) }, 2))
}
