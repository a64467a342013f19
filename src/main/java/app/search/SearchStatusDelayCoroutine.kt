/*
 * Shows the loading indicator one second after a search starts, but only if the state is still
 * SEARCHING.
 */
package app.search

import com.bravovik.remoteforrca.search.SearchActivityNew
import kotlinx.coroutines.delay

class SearchStatusDelayCoroutine(private val activity: SearchActivityNew) {

    suspend fun run() {
        delay(1000)
        if (activity.searchViewModel().state.value != SearchState.SEARCHING) return
        activity.setLoading(true)
    }
}
