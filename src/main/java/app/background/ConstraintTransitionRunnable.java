/*
 * Moves one child of a ConstraintLayout to a new anchor and animates the move. When run, it copies
 * the parent's current constraints, clears one side of the target, and connects a side of the
 * target to a side of the anchor with a margin. A ChangeBounds transition with the given duration
 * and interpolator then animates the bounds change, and the optional end action runs when that
 * transition ends.
 */
package app.background;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

import checks.Checks;

public final class ConstraintTransitionRunnable
implements Runnable {
    public final ConstraintLayout parentLayout;
    public final int clearType;
    public final View targetView;
    public final View anchorView;
    public final Runnable endAction;
    public final int startSide;
    public final int endSide;
    public final long duration;
    public final int margin;
    public final TimeInterpolator interpolator;

    /**
     * Parameter mapping: initialSide becomes the side that is cleared, finalSide becomes the
     * target side that is connected, and endSide is the anchor side it attaches to.
     */
    public ConstraintTransitionRunnable(View targetView, ViewGroup anchorView, ConstraintLayout parentLayout, TimeInterpolator timeInterpolator, long duration, int initialSide, int finalSide, int endSide, int margin, Runnable endAction) {
        this.targetView = targetView;
        this.anchorView = anchorView;
        this.parentLayout = parentLayout;
        this.interpolator = timeInterpolator;
        this.duration = duration;
        this.clearType = initialSide;
        this.startSide = finalSide;
        this.endSide = endSide;
        this.margin = margin;
        this.endAction = endAction;
    }

    @Override
    public final void run() {
        int startSide = this.startSide;
        int endSide = this.endSide;
        int margin = this.margin;
        View targetView = this.targetView;
        Checks.checkNotNullParameter(targetView, "$this_animateTranslateConstraint");
        View anchorView = this.anchorView;
        Checks.checkNotNullParameter(anchorView, "$inRelatedToView");
        ConstraintLayout parentLayout = this.parentLayout;
        Checks.checkNotNullParameter(parentLayout, "$parentView");
        TimeInterpolator interpolator = this.interpolator;
        Checks.checkNotNullParameter(interpolator, "$interpolator");
        com.bumptech.glide.f_2.w0(targetView);
        com.bumptech.glide.f_2.w0(anchorView);
        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning starts from the parent's live constraints, so only the cleared and connected
        // sides change. Both views are addressed by id, so each needs one set.
        constraintSet.clone(parentLayout);
        ChangeBounds changeBounds = new ChangeBounds();
        changeBounds.setInterpolator(interpolator);
        changeBounds.setDuration(this.duration);
        constraintSet.clear(targetView.getId(), this.clearType);
        constraintSet.connect(targetView.getId(), startSide, anchorView.getId(), endSide, margin);
        changeBounds.addListener(new EndActionTransitionListener(this.endAction));
        // Must come before applyTo. The transition records the current bounds first, and the
        // constraints applied afterwards become its end state. Without this order the view would
        // jump to its new place without animating.
        TransitionManager.beginDelayedTransition(parentLayout, changeBounds);
        constraintSet.applyTo(parentLayout);
    }
}
