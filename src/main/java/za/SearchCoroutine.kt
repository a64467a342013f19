/*
 * Reruns the activity's search with its kept query; when no query is kept, invoke returns without
 * doing anything.
 */
package za

import com.bravovik.remoteforrca.onlinecontainer.types.smart.SmartOnlineContainerActivity

/** Brings back the quick-input sheet with the text kept while an ad was shown. */
class SearchCoroutine(private val activity: SmartOnlineContainerActivity) {
    suspend fun invoke() {
        val query = activity.searchQuery ?: return
        activity.runSearch(query)
    }
}
