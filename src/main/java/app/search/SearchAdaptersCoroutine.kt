/*
 * Runs a device search over each adapter in turn on a background coroutine, then returns the
 * search state to IDLE. The adapters are collected on the main dispatcher. Before each adapter the
 * loop quits if the state is no longer SEARCHING or the scope has been cancelled.
 */
package app.search

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class SearchAdaptersCoroutine(private val searchViewModel: SearchViewModel, private val appContext: Context) {
    suspend fun run(scope: CoroutineScope) {
        val adapters = withContext(Dispatchers.Main) {
            collectAdapters(searchViewModel, appContext)
        }
        for (adapter in adapters) {
            println("search: next adapter")
            if (searchViewModel.state.value != SearchState.SEARCHING) {
                println("search: in return in search view model")
                return
            }
            println("search: raising value")
            if (!scope.isActive) {
                return
            }
            // postValue is used because this runs off the main thread. The click listener sets the
            // count to 0 before launch, so with three adapters the count goes 1, 2, 3.
            searchViewModel.deviceCount.postValue(searchViewModel.deviceCount.value!! + 1)
            println("search: starting search from SearchViewModel")
            searchViewModel.searchFromAdapter(adapter, appContext)
            println("search: done searching in adapter")
        }
        println("search: done searching in all of the adapters")
        println("search: need to change status? : ${searchViewModel.state.value == SearchState.SEARCHING}")
        // This check only logs; the reset below does not depend on it.
        if (searchViewModel.state.value == SearchState.SEARCHING && scope.isActive) {
            println("search: done search in view model. Waiting half a second and setting idle")
        }
        // Runs even after an early return is skipped only by the returns above; reaching here
        // always sets IDLE after half a second (posted, as this runs off the main thread).
        delay(500)
        searchViewModel.state.postValue(SearchState.IDLE)
    }
}
