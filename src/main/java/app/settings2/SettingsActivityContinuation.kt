/*
 * Returns a coroutine block that builds the disconnect popup on the main dispatcher, then shows it
 * over the activity's binding root.
 */
package app.settings2

import app.dialog.disconnectPopupCoroutine
import com.bravovik.remoteforrca.settings.SettingsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun settingsActivityContinuation(settingsActivity: SettingsActivity): suspend CoroutineScope.() -> Unit = {
    val dialog = withContext(Dispatchers.Main, disconnectPopupCoroutine(settingsActivity))
    dialog.show(settingsActivity.binding.root)
}
