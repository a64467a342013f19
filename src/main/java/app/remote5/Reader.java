/*
 * Bottom-sheet base class that also carries static helpers for posted phase callbacks. Each public
 * post method forwards to a private handler, which null-checks its argument first. For the two
 * recognizing phases, the handler then invokes the Completion once on the calling thread.
 */
package app.remote5;

import app.bindings.BaseBinding;
import app.sheet.BottomDialogView;
import app.util.collect.Checks;

import functions.Completion;

public abstract class Reader extends BottomDialogView {

    public static final int DEFAULT_PHASE = 0;

    public static void postMicBtnPhase(Reader reader) {
        handleMicBtnPhase(reader);
    }

    private static void handleMicBtnPhase(Reader reader) {
        Checks.checkNotNullParameter(reader, "this$0");
        ((BaseBinding) reader.getBinding()).getClass();
        throw null;
    }

    public static void postRecognizingSimplePhase(Completion action) {
        handleRecognizingSimplePhase(action);
    }

    private static void handleRecognizingSimplePhase(Completion action) {
        Checks.checkNotNullParameter(action, "$tmp0");
        action.invoke();
    }

    public static void postRecognizingAppPhase(Completion action) {
        handleRecognizingAppPhase(action);
    }

    private static void handleRecognizingAppPhase(Completion action) {
        Checks.checkNotNullParameter(action, "$tmp0");
        action.invoke();
    }

    /**
     * Hands a null Context to BottomDialogView instead of taking one from the caller.
     */
    protected Reader() {
        super(null);
    }
}
