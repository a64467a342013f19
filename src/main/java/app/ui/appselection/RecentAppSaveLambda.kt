/*
 * For mode "3" only, turns underscores in the app name into spaces, capitalizes it and shows it as
 * a short toast on the main thread.
 */
package app.ui.appselection

import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.list.GenericListItem
import utils.capitalized

internal suspend fun RecentAppSaveLambda(
    mode: String,
    fragment: AppSelectionFragment,
    app: GenericListItem,
) {
    if (mode == "3") {
        val appName = app.name.replace("_", " ").capitalized()
        withContext(Dispatchers.Main) {
            fragment.context?.let { Toast.makeText(it, appName, Toast.LENGTH_SHORT).show() }
        }
    }
}
