/*
 * Builds the callbacks the startup screen uses once remote config work ends. The handler is chosen
 * by the int passed to invoke. The error-dialog handler shows a retry status, waits two seconds on
 * the main thread, then opens the fallback screen. The fetch handler opens home on success,
 * otherwise the fallback screen.
 */
package startup

import androidx.lifecycle.lifecycleScope
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.R
import com.bravovik.remoteforrca.startup.RootActivity
import dialogs.CentralInfoDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal object RemoteConfigCallback {

    /**
     * A dialog value of 0 yields the handler that casts its argument to CentralInfoDialog; any
     * other value yields one that casts it to Boolean, so a mismatched argument throws
     * ClassCastException.
     */
    operator fun invoke(activity: RootActivity, dialog: Int): Function1<Any, Unit> {
        return if (dialog == 0) {
            { dialogWrapper: Any -> onFetchErrorDialog(activity, dialogWrapper as CentralInfoDialog) }
        } else {
            { success: Any -> onFetch(activity, success as Boolean ) }
        }
    }

    private fun onFetchErrorDialog(activity: RootActivity, dialog: CentralInfoDialog) {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            activity.showStatus(R.string.startup_status_trying_again)
            delay(2000)
            activity::openFallback.invoke()
        }
    }

    private fun onFetch(activity: RootActivity, success: Boolean) {
        if (success) {
            // Saved before navigating, so the flag is set even if opening home fails.
            App.settings.putBoolean("fetched_remote_config_once", true)
            activity::openHome.invoke()
        } else
            activity::openFallback.invoke()
    }
}
