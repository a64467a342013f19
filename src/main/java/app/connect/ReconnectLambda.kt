/*
 * A suspend function object that, given a coroutine scope, runs connectCoroutine for its activity
 * in that scope and finishes when it does.
 */
package app.connect

import com.bravovik.remoteforrca.connect.ConnectionActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Run on EventReconnect: the connection screen tries again. */
class ReconnectLambda(private val activity: ConnectionActivity, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.connectCoroutine(activity)
    }
}
