/*
 * A dialog for switching to one session state. prepareView fills the title with the state's
 * display name, tags the title and switch button with the state, and routes the three buttons
 * through handlers numbered 0, 1 and 2.
 */
package sessionui

import android.content.Context
import android.view.View
import androidx.viewbinding.ViewBinding
import app.bindings.SessionBinding
import app.dialog.CentralDialogBase
import com.bravovik.remoteforrca.R
import session.SessionState

/** Offers to switch the session to state: learn more about it, cancel, or switch. */
class SessionView(context: Context, private val state: SessionState) : CentralDialogBase(context) {

    /**
     * Each stays null until a caller assigns it; the learn-more and switch callbacks also receive
     * the state.
     */
    var userOnLearnMoreClick: ((SessionView, SessionState) -> Unit)? = null
    var userOnCancelClick: ((SessionView) -> Unit)? = null
    var userOnSwitchClick: ((SessionView, SessionState) -> Unit)? = null

    /**
     * Inflates the layout into this view itself, attaching it as a child, then binds the returned
     * root.
     */
    override fun createBinding(): ViewBinding = SessionBinding.bind(View.inflate(context, R.layout.view_session, this))

    override fun prepareView() {
        val b = binding as SessionBinding
        b.stateView.text = context.getString(R.string.session_state_switch_title, state.displayName())
        b.stateView.tag = state
        b.switchBtn.tag = state
        b.learnMoreBtn.setOnClickListener(View.OnClickListener(SessionClickHandler(this, 0)))
        b.cancelBtn.setOnClickListener(View.OnClickListener(SessionClickHandler(this, 1)))
        b.switchBtn.setOnClickListener(View.OnClickListener(SessionClickHandler(this, 2)))
    }
}
