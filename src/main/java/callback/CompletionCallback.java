package callback;

import checks.Checks;

import functions.Completion;

import ui.ActionListener;

public final class CompletionCallback
implements ActionListener {
    public final Completion completion;

    public CompletionCallback(Completion completion) {
        this.completion = completion;
    }

    /**
     * Throws if the completion is null, so it must be set at construction.
     */
    public final void runCompletion() {
        Completion completion = this.completion;
        Checks.checkNotNullParameter(completion, "$completion");
        completion.invoke();
    }
}
