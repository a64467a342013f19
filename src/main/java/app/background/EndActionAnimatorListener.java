/*
 * Animator listener whose only effect is to run an optional action when an animation ends. The
 * other callbacks only reject a null animator.
 */
package app.background;

import android.animation.Animator;

import checks.Checks;

public final class EndActionAnimatorListener implements Animator.AnimatorListener {
    public final Runnable endAction;

    public EndActionAnimatorListener(Runnable runnable) {
        this.endAction = runnable;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        Checks.checkNotNullParameter(animator, "animation");
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Checks.checkNotNullParameter(animator, "animation");
        // A null action makes this callback a no-op. Animator also calls onAnimationEnd after a
        // cancel, so the action runs in that case too.
        Runnable runnable = this.endAction;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        Checks.checkNotNullParameter(animator, "animation");
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Checks.checkNotNullParameter(animator, "animation");
    }
}
