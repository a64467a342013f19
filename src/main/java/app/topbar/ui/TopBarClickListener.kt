/*
 * A View click function whose behaviour is fixed at construction by variant. The branches that
 * need an activity get it by casting the top bar view's callback to AdActivity, so that callback
 * must be an AdActivity whenever it is set.
 */
package app.topbar.ui

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.navigation.AdActivity
import app.navigation.AppInitAction
import com.bravovik.remoteforrca.settings.SettingsActivity
import com.bravovik.remoteforrca.topbar.TopBarView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TopBarClickListener(
    private val topBarView: TopBarView,
    private val variant: Int
) : (View) -> Unit {
    /**
     * Variant 0 (the title) opens the tabs list, 1 launches the init action and opens the
     * actions list, anything else opens settings.
     */
    fun onClick(view: View) {
        when (variant) {
            0 -> {
                topBarView.populate(TopBarType.FEATURES)
            }

            1 -> {
                // Without a callback there is no activity to launch from, so the click is ignored.
                val callback = topBarView.callback ?: return
                val activity = callback as AdActivity
                // The init action runs on the activity's lifecycle scope, so it is cancelled with
                // the activity. populate below runs right away without waiting for it.
                activity.lifecycleScope.launch(
                    Dispatchers.Main,
                    block = AppInitAction(activity, 0, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
                )
                topBarView.populate(TopBarType.CAPABILITIES)
            }

            else -> {
                val callback = topBarView.callback ?: return
                val caller = callback as AdActivity
                val intent = Intent(caller, SettingsActivity::class.java)
                // Marks the launch with sender value 2 for SettingsActivity to read.
                intent.putExtra("sender_tag", 2)
                caller.startActivity(intent)
            }
        }
    }

    override fun invoke(view: View) {
        onClick(view)
    }
}
