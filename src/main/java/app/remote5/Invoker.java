/*
 * Wraps a Completion as a Runnable so it can be posted and run later. run picks a path by type: 0
 * and 1 go through Reader's recognizing-phase helpers, and every other value invokes the action
 * directly. Type 2 null-checks the action before invoking it.
 */
package app.remote5;

import com.bravovik.remoteforrca.removeads.RemoveAdsActivity;

import app.cast.CastSelectionFragment;
import app.util.collect.Checks;

import functions.Completion;

public final class Invoker implements Runnable {

    public final Completion action;
    public final int type;

    public Invoker(Completion action, int type) {
        this.type = type;
        this.action = action;
    }

    @Override
    public final void run() {
        // Each branch invokes the action exactly once; for types 0 and 1 the Reader helper
        // performs the null check before the call.
        switch (type) {
            case 0:
                Reader.postRecognizingAppPhase(action);
                return;

            case 1:
                Reader.postRecognizingSimplePhase(action);
                return;

            case 2:

                final int DEFAULT_FLAG = CastSelectionFragment.DEFAULT_FLAG;
                Checks.checkNotNullParameter(action, "$tmp0");
                action.invoke();
                return;

            case 3:
                int i = RemoveAdsActivity.DEFAULT_FLAG;
                action.invoke();
                return;

            default:
                int j = RemoveAdsActivity.DEFAULT_FLAG;
                action.invoke();
        }
    }
}
