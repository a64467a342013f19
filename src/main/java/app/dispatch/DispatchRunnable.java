package app.dispatch;

import overlay.OverlayView;

/**
 * INTERIM stand-in for app/dispatch/DispatchRunnable.kt while that file is left out (issue 11 brings
 * it in and deletes this file). Only kind 7 is here: close an overlay, then run the callback.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        if (kind == 7) {
            ((OverlayView) target).removeFromParent((Runnable) argument);
            return;
        }
        throw new UnsupportedOperationException("kind " + kind);
    }
}
