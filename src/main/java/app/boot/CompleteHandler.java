/*
 * Passes a Play services task completion on to app code, with kind choosing the branch. Kind 0
 * treats target as a boolean callback. Any other kind treats target as the RootActivity whose
 * sign-in result is being handled. PreferenceStore.fetchConfig attaches this handler with kind 0.
 */
package app.boot;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.bravovik.remoteforrca.R;
import com.bravovik.remoteforrca.startup.RootActivity;

import common.DeviceStore;
import kotlin.jvm.functions.Function1;
import app.slideshow.settings.MultiActionLambda;
import app.util.collect.Checks;

public final class CompleteHandler implements OnCompleteListener {
    public final int kind;
    public final Object target;

    public CompleteHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(com.google.android.gms.tasks.Task task) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            // Reports success as true and failure as false, and skips a null callback. Only the
            // success flag reaches the callback, not the task's result.
            case 0:
                Function1 clickAction = (Function1) obj;
                Checks.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {
                    if (clickAction != null) {
                        clickAction.invoke(Boolean.valueOf(true));
                    }
                    Boolean bool = (Boolean) task.getResult();
                    return;
                } else if (clickAction != null) {
                    clickAction.invoke(Boolean.valueOf(false));
                }
                return;
            // On success, control passes to onSignedIn. On failure, the exception's localized
            // message is reported when there is one. The sign-in error dialog is then shown unless
            // the activity is already destroyed, which avoids opening a dialog over a finished
            // activity.
            default:
                RootActivity rootActivity = (RootActivity) obj;
                Checks.checkNotNullParameter(rootActivity, "this$0");
                Checks.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {
                    System.out.println((Object) "err: signInAnonymously:success");
                    rootActivity.onSignedIn();
                    return;
                }
                System.out.println((Object) "err: Do you have Google Play?");
                if ((task.getException() != null ? task.getException().getLocalizedMessage() : null) != null) {
                    Checks.report(task.getException() != null ? task.getException().getLocalizedMessage() : null);
                }
                if (rootActivity.isDestroyed()) {
                    return;
                }
                System.out.println((Object) "err: Showing information dialog...");
                DeviceStore.showDialog(rootActivity, (int) R.string.error_signin, (int) R.drawable.illu_error, null, MultiActionLambda.INSTANCE_8);
                return;
        }
    }
}
