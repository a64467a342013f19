/*
 * An abstract overlay sheet that slides in from the bottom of a ConstraintLayout host and slides
 * back down to dismiss. Subclasses must supply inflateBinding and may override the setup and
 * sizing hooks. animateIn runs show before its animation call, and handleEvent runs the dismiss
 * event either at once or through the same animation helper.
 */
package app.sheet

import android.content.Context
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.viewbinding.ViewBinding
import app.dispatch.DispatchRunnable
import app.prefs.PrefsStore
import com.bumptech.glide.f_2
import com.google.android.gms.common.api.internal.a_2
import com.bravovik.remoteforrca.R
import overlay.OverlayView

abstract class BottomDialogView(context: Context) : OverlayView(context) {
    /**
     * Every sheet starts out dismissable by a tap.
     */
    init { setDismissOnTap(true) }

    /**
     * The two durations are open so subclasses can change them: popDuration is used by animateIn
     * and dismissDuration by handleEvent.
     */
    open var popDuration = 300L
    open var dismissDuration = 200L

    /**
     * When the sheet has no ViewGroup parent, the event runs at once; otherwise it goes to f_2.f
     * with the constraint sides swapped relative to animateIn.
     */
    override fun handleEvent(event: DispatchRunnable) {
        val hostLayout = parent as? ViewGroup
        if (hostLayout == null) {
            event.run()
            return
        }

        f_2.f(
            this,
            ConstraintSet.BOTTOM,
            ConstraintSet.TOP,
            hostLayout,
            4,
            0,
            dismissDuration,
            event,
            80
        )
    }

    /** The sheet's binding, made when the view is built. */
    open fun inflateBinding(): ViewBinding = throw UnsupportedOperationException()

    /**
     * A subclass that does not override inflateBinding makes this throw
     * UnsupportedOperationException.
     */
    override fun createBinding(): ViewBinding = inflateBinding()

    /** Wires the views, before the sheet joins its parent. */
    open fun setupViews() {}

    override fun prepareView() = setupViews()

    /** Sizes the sheet once it has its parent's layout params. */
    open fun adjustHeight() {}

    /** Runs as the sheet starts to slide in; onCompletion runs when it is in. */
    open fun show(onCompletion: Runnable?) = adjustHeight()

    /** The choice-list dialog's names for the hooks above. */
    open fun initViews() {}

    open fun attachToParent() {}

    open fun animateShow(onAppearAnimationEnded: Runnable?) {}

    /**
     * The sheet must already be inside a ViewGroup, since the cast below fails otherwise; show,
     * and so adjustHeight by default, runs before f_2.l and f_2.f.
     */
    override fun animateIn(onComplete: Runnable?) {
        show(onComplete)
        f_2.l(this)
        val hostLayout = parent as ViewGroup
        f_2.f(
            this,
            ConstraintSet.TOP,
            ConstraintSet.BOTTOM,
            hostLayout,
            4,
            0,
            popDuration,
            onComplete,
            80
        )
    }

    /**
     * Assigning layoutParams back is what makes the view take up the changed width; the float
     * dimension is truncated by toInt.
     */
    final override fun applyLandscapeLayout() {
        (layoutParams as ConstraintLayout.LayoutParams).apply {
            width = this@BottomDialogView.resources.getDimension(R.dimen.bottom_dialog_max_width)
                .toInt()
            layoutParams = this
        }
    }

    /**
     * Tablets get the same capped width as landscape and phones fill the parent; a missing
     * is_tablet preference counts as false.
     */
    final override fun applyPortraitLayout() {
        when {
            (a_2.c() as PrefsStore).prefs.getBoolean("is_tablet", false) -> {
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    width =
                        this@BottomDialogView.resources.getDimension(R.dimen.bottom_dialog_max_width)
                            .toInt()
                    layoutParams = this
                }
            }

            else -> {
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams = this
                }
            }
        }
    }

    /**
     * Does nothing unless the parent is a ConstraintLayout.
     */
    override fun resetState() {
        (parent as? ConstraintLayout)?.let {
            f_2.Z(this, ConstraintSet.TOP, it, ConstraintSet.BOTTOM, 0)
        }
    }
}
