/*
 * A suspend function object that passes a command, its button style and an optional result
 * callback to the activity's key router. The coroutine scope is not used.
 */
package app.navigation

import app.keyhandler.RemoteCommand
import app.purchase.ButtonStyle
import kotlinx.coroutines.CoroutineScope

class TopBarSuspendAction(
    private val config: ButtonStyle,
    private val owner: AdActivity,
    private val store: RemoteCommand,
    private val onResult: ((Exception?) -> Unit)?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.keyRouter.processKey(store, config, onResult)
    }
}
