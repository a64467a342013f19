/*
 * Inflates the learn-more layout, binds its required child views into a RemoteListBinding and sets
 * up the connect button. onCreateView looks up each required view in a fixed order and throws,
 * naming the first one that is absent. The binding lives from a successful onCreateView until
 * onDestroyView clears it. When a context is present, the stored session state decides whether the
 * connect button is visible. A ClickHandler of kind 19 is attached to the button, and a task is
 * queued on the root view.
 */
package learnmore2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.room.TaskRunnable as e_2
import androidx.viewbinding.ViewBindings
import app.bindings.RemoteListBinding
import app.clicks.ClickHandler
import app.prefs.PrefsStore
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.R
import com.bravovik.remoteforrca.addtomodulesssss.views.InstructionalLinearLayout
import session.SessionState

open class LearnMoreSmartFragment : Fragment() {
    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    /**
     * Non-null only between a successful onCreateView and onDestroyView; outside that window,
     * readers see null.
     */
    var binding: RemoteListBinding? = null

    init {
        ClickHandler(this, 19)
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_learn_more_smart_new, viewGroup, false)
        // Id of the first view that could not be found, reported in the exception below
        var missingId = R.id.connectBtn
        // missingId is moved on before each lookup, so a failure reports the view being sought;
        // for example, if only iv is absent, the exception names R.id.iv.
        val connectBtn = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.connectBtn)
        if (connectBtn != null) {
            missingId = R.id.instructionalLinearLayout
            val instructionalLinearLayout =
                ViewBindings.findChildViewById<InstructionalLinearLayout>(view, R.id.instructionalLinearLayout)
            if (instructionalLinearLayout != null) {
                missingId = R.id.instructionsContainer
                val instructionsContainer =
                    ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.instructionsContainer)
                if (instructionsContainer != null) {
                    missingId = R.id.iv
                    val iv = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv)
                    if (iv != null) {
                        missingId = R.id.learnMoreSmartTopTV
                        val tv = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.learnMoreSmartTopTV)
                        if (tv != null) {
                            val viewBinding = RemoteListBinding(
                                view as ConstraintLayout, connectBtn, instructionalLinearLayout,
                                instructionsContainer, iv, tv
                            )
                            // These two use plain findViewById and are optional, so a null result
                            // here does not fail the inflation.
                            viewBinding.questionMark = view.findViewById(R.id.questionMark)
                            viewBinding.scrollIndicator = view.findViewById(R.id.scrollIndicator)
                            binding = viewBinding
                            // Without a context the root is still returned, but no visibility,
                            // listener or queued task is set up.
                            val context = getContext()
                            if (context != null) {
                                // The state name is read with a null default and forced non-null,
                                // so an absent key throws NullPointerException, and a name that is
                                // not a SessionState constant makes valueOf throw
                                // IllegalArgumentException.
                                val prefs: PrefsStore = App.settings.prefs()
                                // The connect button is hidden while the current session is already SMART
                                if (SessionState.valueOf(prefs.getString("curr_session_state_name", null)!!) == SessionState.SMART) {
                                    connectBtn.setVisibility(View.GONE)
                                } else {
                                    connectBtn.setVisibility(View.VISIBLE)
                                }
                                connectBtn.setOnClickListener(ClickHandler(this, 19))
                                // post only queues the task, so it runs after this method has
                                // returned the root.
                                viewBinding.root.post(e_2(viewBinding, context, this, 9))
                            }
                            return binding!!.root
                        }
                    }
                }
            }
        }
        // Reached only when one of the required lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference here keeps the binding from outliving the destroyed view
        // hierarchy.
        this.binding = null
    }
}
