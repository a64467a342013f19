/*
 * Routes a click in a session view to one of the host's optional callbacks, chosen by kind, and
 * always dismisses the host afterwards. Kind 0 passes the state stored in stateView's tag to the
 * learn-more callback. Kind 1 calls the cancel callback. Any other kind passes the clicked view's
 * own tag to the switch callback.
 */
package sessionui

import android.view.View
import app.bindings.SessionBinding
import session.SessionState

class SessionClickHandler(
    private val host: SessionView,
    private val kind: Int
) : (View) -> Unit {
    fun onClick(view: View) {
        when (kind) {
            0 -> {
                val userOnLearnMoreClick = host.userOnLearnMoreClick
                if (userOnLearnMoreClick != null) {
                    // Both casts assume the binding and tag types; anything else throws
                    // ClassCastException.
                    val state = (host.binding as SessionBinding).stateView.tag as SessionState
                    userOnLearnMoreClick.invoke(host, state)
                }
                host.dismiss()
            }
            1 -> {
                val userOnCancelClick = host.userOnCancelClick
                if (userOnCancelClick != null) {
                    userOnCancelClick.invoke(host)
                }
                host.dismiss()
            }
            else -> {
                val userOnSwitchClick = host.userOnSwitchClick
                if (userOnSwitchClick != null) {
                    // The clicked view carries the session state it stands for in its tag
                    val state = view.tag as SessionState
                    userOnSwitchClick.invoke(host, state)
                }
                host.dismiss()
            }
        }
    }

    /**
     * Every branch calls onClick, which does the real switch on kind.
     */
    override fun invoke(p1: View) = when (kind) {
        0 -> onClick(p1)
        1 -> onClick(p1)
        else -> onClick(p1)
    }
}
