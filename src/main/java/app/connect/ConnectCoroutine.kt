package app.connect

import com.bravovik.remoteforrca.connect.ConnectionActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Only forwards to the view model; the launching scope decides cancellation.
 */
suspend fun CoroutineScope.connectCoroutine(activity: ConnectionActivity) {
    activity.viewModel.connect()
}

/** connectCoroutine as a block to launch (back on the connection screen, BackPressCallback 3). */
class ConnectCoroutine(private val activity: ConnectionActivity, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.connectCoroutine(activity)
}
