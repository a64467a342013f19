/*
 * Handles clicks in the session state view according to kind: kind 0 opens the learn-more screen
 * starting from the stored current state, and any other kind offers to switch to the state held in
 * the clicked view's tag. Both paths do something only while the view has a callback, and that
 * callback must be a SettingsActivity.
 */
package app.session.ui

import android.content.Intent
import android.view.View
import com.bravovik.remoteforrca.learnmore.LearnMoreActivityNew
import com.bravovik.remoteforrca.settings.SettingsActivity
import com.bravovik.remoteforrca.viewsused.SessionStateContainerView
import app.prefs.PrefsStore as SettingsPrefs
import session.InputType
import session.TimeSpan

class SessionStateClickListener(private val sessionStateView: SessionStateContainerView, private val kind: Int) : (View) -> Unit {

    override fun invoke(view: View) = handleClick(view)

    fun handleClick(view: View) {
        when (kind) {
            0 -> {
                sessionStateView.callback?.let { callback ->
                    val activity = callback as SettingsActivity
                    val stateName =
                        (com.google.android.gms.common.api.internal.a_2.c() as SettingsPrefs)
                            .getString("curr_session_state_name", null)
                    // Throws if no state name is stored or if the stored name matches no InputType
                    // constant.
                    val firstState = InputType.valueOf(stateName!!)
                    Intent(activity, LearnMoreActivityNew::class.java).apply {
                        putExtra("first_state", firstState)
                        activity.startActivity(this)
                    }
                }
            }

            else -> {
                // The clicked view must carry an InputType tag, or this cast throws.
                val state = view.tag as InputType
                // selecting the current state again does nothing
                if (state != TimeSpan.currentState()) {
                    sessionStateView.callback?.let { callback ->
                        val activity = callback as SettingsActivity
                        // The callback is read a second time to get its binding root, and the
                        // dialog's answer is passed along with the state to
                        // notifyStateSlideSelected.
                        sessionStateView.callback?.let { sameCallback ->
                            TimeSpan.showStateDialog(
                                activity, (sameCallback as SettingsActivity).binding.root, state
                            ) { blockTheState ->
                                sessionStateView.notifyStateSlideSelected(
                                    state, blockTheState
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
