/*
 * Runs one of several connection-screen actions on a click, chosen by the index fixed at
 * construction, so one class can serve several listeners. Each branch works through the activity's
 * view model status, view bindings or lifecycle scope. Index 0 leaves the screen. Index 1 and any
 * index above 2 act on the current status. Index 2 resets the displayed views.
 */
package app.connect

import android.view.View
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import app.status.ConnectedStatus
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.connect.ConnectionActivity
import hf.h0
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

class ClickHandlerLambda(
    private val activity: ConnectionActivity,
    private val index: Int
) : Lambda<Unit>(1), (View) -> Unit {

    override fun invoke(view: View) {
        handleClick(view)
    }
    fun handleClick(view: View) {

        when (index) {
            0 -> {

                // Clearing the config first makes code that checks App.config, such as the wake-up
                // routine, return early, and the observer is dropped so status updates stop
                // reaching the finishing activity.
                App.config = null
                activity.viewModel.status.removeObserver(activity.statusObserver)
                activity.finish()
            }
            1 -> {

                if (activity.viewModel.status.value == ConnectedStatus) {
                    h0.G(activity)
                } else {
                    // The connect call runs in the activity's lifecycle scope, so it is cancelled
                    // when the activity is destroyed.
                    activity.lifecycleScope.launch {
                        connectCoroutine(activity)
                    }
                }
            }
            2 -> {

                (activity.binding.flipperHolder as ViewFlipper).displayedChild = 0
                val titleView = activity.binding.statusTv as AppCompatTextView
                oh.e_2.u(titleView, 0L, null, 15)
                val helpView = activity.binding.iv as AppCompatImageView
                com.bumptech.glide.f_2.W(helpView, RecycleViewCallbackType(activity, 4), RecycleViewCallbackType(activity, 5), 1)
            }
            else -> {

                if (activity.viewModel.status.value == ConnectedStatus) {
                    h0.G(activity)
                }
            }
        }
    }
}
