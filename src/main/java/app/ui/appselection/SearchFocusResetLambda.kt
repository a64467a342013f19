/*
 * Waits 500 ms, then clears searchBusy so search can toggle again.
 */
package app.ui.appselection

import kotlinx.coroutines.delay

internal suspend fun SearchFocusResetLambda(fragment: AppSelectionFragment) {
    delay(500)
    fragment.searchBusy = false
}
