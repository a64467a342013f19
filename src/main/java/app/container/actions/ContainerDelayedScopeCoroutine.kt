package app.container.actions

import com.bravovik.remoteforrca.onlinecontainer.types.smart.SmartOnlineContainerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Runs a search with the current query after a short delay, if the scope is still active.
 */
class ContainerDelayedScopeCoroutine(private val activity: SmartOnlineContainerActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Cancellation during this wait throws, so a superseded job never searches.
        delay(200)
        if (scope.isActive) {
            // The query is read after the delay, so the newest text is used.
            activity.runSearch(activity.searchQuery)
        }
    }
}
