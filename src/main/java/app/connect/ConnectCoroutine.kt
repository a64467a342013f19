package app.connect

import com.bravovik.remoteforrca.connect.ConnectionActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Only forwards to the view model; the launching scope decides cancellation.
 */
suspend fun CoroutineScope.connectCoroutine(activity: ConnectionActivity) {
    activity.viewModel.connect()
}
