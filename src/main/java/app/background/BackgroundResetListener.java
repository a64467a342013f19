/*
 * Animator listener that, once an animation finishes, can clear a layout's background and then run
 * an optional follow-up action. Its start, repeat and cancel callbacks only check their argument.
 */
package app.background;

import android.animation.Animator;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import checks.Checks;

public final class BackgroundResetListener
implements Animator.AnimatorListener {
    public final View layout;
    public final Runnable endAction;
    /**
     * Compared with 0 in onAnimationEnd. Only that value clears the background, and any other
     * value leaves it in place.
     */
    public final int visibility;

    public BackgroundResetListener(int number, ConstraintLayout constraintLayout, Runnable runnable) {
        this.visibility = number;
        this.layout = constraintLayout;
        this.endAction = runnable;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Checks.checkNotNullParameter(animator, "animator");
        if (this.visibility == 0) {
            this.layout.setBackground(null);
        }
        // Runs after the background reset, so the follow-up already sees the cleared layout. A
        // null action is skipped.
        Runnable runnable = this.endAction;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        Checks.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        Checks.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Checks.checkNotNullParameter(animator, "animator");
    }
}
