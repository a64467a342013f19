/*
 * A suspend block that builds a fresh ContainerDelayedScopeCoroutine for the activity on every
 * call and runs it with the same scope, returning when that run returns.
 */
package container

import app.container.actions.ContainerDelayedScopeCoroutine
import com.bravovik.remoteforrca.onlinecontainer.types.smart.SmartOnlineContainerActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Once the TV is back, the kept text is typed again (ContainerDelayedScopeCoroutine). */
class SearchQueryLambda(private val activity: SmartOnlineContainerActivity, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ContainerDelayedScopeCoroutine(activity).invoke(scope)
}
