/*
 * A no-argument callback chosen by kind: 4 resets the progress display, and any other kind
 * launches connectCoroutine in the activity's lifecycleScope, which is cancelled when the activity
 * is destroyed.
 */
package app.connect

import androidx.lifecycle.lifecycleScope
import com.bravovik.remoteforrca.connect.ConnectionActivity
import kotlinx.coroutines.launch

/** Steps of a retry on the connection screen: 4 resets the progress, 5 connects again. */
class RecycleViewCallbackType(private val activity: ConnectionActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> activity.showProgress(null, -1f)
            else -> activity.lifecycleScope.launch { connectCoroutine(activity) }
        }
    }
}
