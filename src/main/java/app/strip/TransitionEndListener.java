/*
 * When a transition ends, checks the transition argument for null and then passes the event on to
 * the adapter's default handling.
 */
package app.strip;

import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

import app.util.collect.Checks;

public final class TransitionEndListener extends TransitionListenerAdapter {
    @Override
    public void onTransitionEnd(Transition transition) {
        Checks.checkNotNullParameter(transition, "transition");
        super.onTransitionEnd(transition);

    }
}
