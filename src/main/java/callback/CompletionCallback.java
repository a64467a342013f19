/*
 * Connects the consent form's dismissal to a completion. The completion runs whether an error is
 * reported or not.
 */
package callback;

import checks.Checks;

import functions.Completion;

import com.google.android.ump.ConsentForm.OnConsentFormDismissedListener;

import consent.ConsentError;

public final class CompletionCallback
implements OnConsentFormDismissedListener {
    public final Completion completion;

    public CompletionCallback(Completion completion) {
        this.completion = completion;
    }

    @Override
    public final void onConsentFormDismissed(ConsentError error) {
        runCompletion();
    }

    /**
     * Can also be called directly. A null completion fails the check before invoke is reached.
     */
    public final void runCompletion() {
        Completion completion = this.completion;
        Checks.checkNotNullParameter(completion, "$completion");
        completion.invoke();
    }
}
