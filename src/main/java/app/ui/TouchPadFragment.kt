/*
 * Hosts the touch pad screen: onCreateView inflates the layout, checks that each required child
 * exists, builds a FloatingListBinding and posts start-up work to its views, and onDestroyView
 * drops that binding again. Most methods go through the nullable binding and do nothing while no
 * view exists. Tooltips on the top strip are bound through tooltipController, while
 * stripController and the instruction overlay found by tag decide whether the tab counts as
 * active. Pad movements leave through sendDirection to the host returned by AnimUtils.getHost.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bravovik.remoteforrca.R
import com.bravovik.remoteforrca.onlinecontainer.features.touchpad.TouchPadSurfaceView
import com.bravovik.remoteforrca.topstrip.top.TopStripView
import app.bindings.FloatingListBinding
import app.dispatch.DispatchRunnable
import app.dispatch2.InstructionalPresentationView
import app.input.InputActionRequestor
import app.navigation.AdActivity
import app.operations.OperationTracker
import app.remote.RemoteTab
import app.remote4.RemoteSession
import app.purchase.ButtonStyle
import app.tabs.TabHost
import app.tooltips.RecycleViewCallback
import app.tooltips.StripAdapter
import app.utils.AnimUtils

class TouchPadFragment : Fragment(), OperationTracker, TopBarView, StripAdapter,
    RemoteSession, TabHost {


    companion object {
        @JvmStatic
        fun loadIcon(owner: TouchPadFragment, binding: FloatingListBinding, resId: Int) {
            if (owner.iconRes == resId) return
            owner.iconRes = resId
            owner.activity?.let { activity ->
                Glide.with(activity).load(resId).into(binding.fragmentContainer as AppCompatImageView)
            }
        }
    }

    /**
     * Fixed tab identity, returned by getState.
     */
    private val mode = RemoteTab.TOUCH_PAD
    /**
     * Set in onCreateView and cleared in onDestroyView; gestureHandler below uses binding!! and so
     * throws while it is null.
     */
    @JvmField var binding: FloatingListBinding? = null
    /** The surface that turns touches into the pad's gestures. */
    val gestureHandler get() = binding!!.touchPadView as com.bravovik.remoteforrca.onlinecontainer.features.touchpad.TouchPadSurfaceView
    /**
     * The presenter's view points back here so ClickHandler can cast it to TouchPadFragment and
     * reach the instruction overlay.
     */
    private val stripController = TopBarPresenter().also { it.view = this }
    @JvmField val tooltipController = RecycleViewCallback()

    /**
     * Guards refresh; nothing shown here resets it, so refresh does its work once per fragment
     * instance.
     */
    private var started = false
    var iconRes = 0


    /**
     * No-op without a binding; otherwise rebinds the tooltips to the top strip.
     */
    override fun updateTopBar() {
        binding?.let {
            val topStripView = it.listView as TopStripView
            tooltipController.bind(topStripView)
        }
    }

    /**
     * Returns false when the strip is in edit mode (after rebinding tooltips) or an instruction
     * overlay is shown (after asking the presenter to update the top bar); true otherwise,
     * including when there is no binding.
     */
    override fun isActive(): Boolean {
        binding?.let {
            val topStripView = it.listView as TopStripView
            if (topStripView.inEditMode) {
                updateTopBar()
                return false
            } else if (findInstructionView() != null) {
                stripController.updateTopBar()
                return false
            }
            return true
        }
        return true
    }

    /**
     * Posts the same b_2 runnable that onCreateView posts, then binds tooltips only if the top
     * strip is visible.
     */
    override fun refresh() {
        if (started) return
        started = true
        binding?.let {
            it.fragmentContainer.post(
                androidx.work.impl.b_2(
                    1,
                    it,
                    this,
                    true
                )
            )
            val topStripView = it.listView as TopStripView
            if (topStripView.visibility == View.VISIBLE) {
                tooltipController.bind(topStripView)
            }
        }
    }

    /**
     * Sends a touch pad movement in the given direction.
     */
    fun sendDirection(direction: Int) {
        // The movement is wrapped in an InputActionRequestor and sent with the TOUCH_PAD_MOVEMENT
        // style and a null third argument.
        val navigator = AnimUtils.getHost(this)
        navigator.sendInput(
            InputActionRequestor(direction),
            ButtonStyle.TOUCH_PAD_MOVEMENT,
            null
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with attachToRoot false; the returned view is attached by the fragment
        // framework.
        val view = inflater.inflate(R.layout.fragment_online_touchpad_new, container, false)
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        var missingId = R.id.background
        if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.background) != null) {
            missingId = R.id.contentContainer
            val contentContainer: View? =
                ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.contentContainer)
            if (contentContainer != null) {
                missingId = R.id.stripBankContainerView
                val stripBankContainerView =
                    ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.stripBankContainerView)
                if (stripBankContainerView != null) {
                    missingId = R.id.topStripView
                    val topStripView = ViewBindings.findChildViewById<TopStripView>(view, R.id.topStripView)
                    if (topStripView != null) {
                        missingId = R.id.touchAreaIV
                        val touchAreaIV =
                            ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.touchAreaIV)
                        if (touchAreaIV != null) {
                            // The root must be a ConstraintLayout; it fills both root slots of the
                            // binding.
                            val rootLayout = view as ConstraintLayout
                            missingId = R.id.touchSurfaceView
                            val touchSurfaceView =
                                ViewBindings.findChildViewById<TouchPadSurfaceView>(view, R.id.touchSurfaceView)
                            if (touchSurfaceView != null) {
                                missingId = R.id.tvQuestionMark
                                val tvQuestionMark =
                                    ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvQuestionMark)
                                if (tvQuestionMark != null) {
                                    val newBinding = FloatingListBinding(
                                        rootLayout,
                                        contentContainer,
                                        stripBankContainerView,
                                        topStripView,
                                        touchAreaIV,
                                        rootLayout,
                                        touchSurfaceView,
                                        tvQuestionMark,
                                        2
                                    )

                                    binding = newBinding
                                    // The content area starts hidden.
                                    contentContainer.visibility = View.GONE

                                    // The host must be an AdActivity or the cast throws; when it
                                    // has no content view, the background runnable is never
                                    // posted.
                                    val loadBgCallback =
                                        DispatchRunnable(27, this, newBinding)

                                    (AnimUtils.getHost(this) as AdActivity).getContentView()?.let { root ->
                                        root.post(
                                            androidx.room.TaskRunnable(newBinding, root, loadBgCallback, 12)
                                        )
                                    }
                                    // View.post runs these on the UI thread after onCreateView
                                    // returns, so the view is in place when they run.
                                    val currentBinding = binding!!
                                    currentBinding.fragmentContainer.post(
                                        androidx.work.impl.b_2(1, currentBinding, this, true)
                                    )
                                    return binding!!.rootLayout
                                }
                            }
                        }
                    }
                }
            }
        }
        // For a missing child the message carries its full resource name, e.g. the touchAreaIV
        // entry when that view is absent.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed views be released; binding?.let calls then do
        // nothing until the next onCreateView.
        binding = null
    }

    override fun dispose() {
        AnimUtils.navigateBack(this)
    }

    /**
     * Searches the binding's layout for a view tagged "InstructionalPresentationView"; null when
     * there is no binding, no layout or no match, which isActive and ClickHandler treat as no
     * overlay shown.
     */
    fun findInstructionView(): InstructionalPresentationView? {
        binding?.let { fbind ->
            return fbind.getLayout()?.findViewWithTag<InstructionalPresentationView>(
                "InstructionalPresentationView"
            )
        }
        return null
    }

    override fun getState(): RemoteTab =
        mode

    /**
     * Always ready; no condition is checked.
     */
    override fun isReady(): Boolean =
        true
}
