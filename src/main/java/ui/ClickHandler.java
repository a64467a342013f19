/*
 * Click listener that forwards a view click to the ActionListener held by a Completion, choosing
 * the callback from an int kind fixed at construction. The listener is read at click time, so one
 * assigned after this handler was built still receives the click.
 */
package ui;

import android.view.View;

import checks.Checks;

public final class ClickHandler implements View.OnClickListener {
    public final Completion completion;
    public final int kind;

    public ClickHandler(Completion completion, int kind) {
        this.kind = kind;
        this.completion = completion;
    }

    public final void onClick(View view) {
        int kind = this.kind;
        Completion completion = this.completion;
        // Kind 0 calls onSecondaryAction, and every other value, for example 1 or -3, calls
        // onPrimaryAction.
        switch (kind) {
            case 0:
                Checks.checkParameterNotNull(completion, "this$0");
                ActionListener actionListener = completion.listener;
                // With no listener set, the click is dropped silently.
                if (actionListener != null) {
                    actionListener.onSecondaryAction(completion);
                    return;
                }
                return;
            default:
                Checks.checkParameterNotNull(completion, "this$0");
                ActionListener actionListener2 = completion.listener;
                if (actionListener2 != null) {
                    actionListener2.onPrimaryAction(completion);
                    return;
                }
                return;
        }
    }
}
