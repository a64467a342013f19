/*
 * A suspend block that calls the view model's reconnect and drops the returned Boolean, so the
 * outcome is not acted on here.
 */
package container

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Run when the adapter reports the TV lost: the view model connects again. */
class ReconnectStatusLambda(private val viewModel: ContainerViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.reconnect()
    }
}
