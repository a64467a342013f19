/*
 * Transition listener that runs an optional action when a transition ends.
 * ConstraintTransitionRunnable uses it to signal the end of its constraint animation.
 */
package app.background;

import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

import checks.Checks;

public final class EndActionTransitionListener extends TransitionListenerAdapter {
    public final Runnable endAction;

    public EndActionTransitionListener(Runnable runnable) {
        this.endAction = runnable;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        Checks.checkNotNullParameter(transition, "transition");
        // The adapter's default handling runs before the action. A null action is skipped.
        super.onTransitionEnd(transition);
        Runnable runnable = this.endAction;
        if (runnable != null) {
            runnable.run();
        }
    }
}
