/*
 * Runs overlay work posted to the UI thread in two stages. Kind 0 lays the overlay out for the
 * current orientation, makes it visible and starts its entrance animation. It hands animateIn a
 * kind-1 task, which passes the overlay to the caller's callback when the animation runs it.
 */
package overlay;

import androidx.constraintlayout.widget.ConstraintLayout;

import checks.Checks;

import kotlin.jvm.functions.Function1;

public final class OverlayTask implements Runnable {
    // 0: lay out and fade in the overlay, 1: hand the overlay to the callback
    public final int kind;
    public final Function1 callback;
    public final OverlayView overlay;

    /**
     * Putting the callback first selects kind 1; the other constructor, with the overlay first,
     * selects kind 0.
     */
    public OverlayTask(Function1 callback, OverlayView overlay) {
        this.kind = 1;
        this.callback = callback;
        this.overlay = overlay;
    }

    public OverlayTask(OverlayView overlay2, Function1 callback) {
        this.kind = 0;
        this.overlay = overlay2;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int currentKind = this.kind;
        Function1 clickAction = this.callback;
        OverlayView overlayView = this.overlay;
        switch (currentKind) {
            case 0:
                Checks.checkParameter(overlayView, "this$0");
                boolean attached = true;
                // An overlay that is detached or under another parent type is skipped and keeps
                // the zero alpha that show gave it.
                if (!(overlayView.getParent() instanceof ConstraintLayout)) {
                    attached = false;
                }
                if (attached) {
                    overlayView.resetState();
                    int orientation = overlayView.getResources().getConfiguration().orientation;
                    // 1 and 2 are Configuration's portrait and landscape values; any other value
                    // leaves the layout as it is.
                    if (orientation == 1) {
                        overlayView.applyPortraitLayout();
                    } else if (orientation == 2) {
                        overlayView.applyLandscapeLayout();
                    }
                    overlayView.setAlpha(1.0f);
                    overlayView.animateIn(new OverlayTask(clickAction, overlayView));
                    return;
                }
                return;
            default:
                Checks.checkParameter(overlayView, "this$0");
                if (clickAction != null) {
                    clickAction.invoke(overlayView);
                    return;
                }
                return;
        }
    }
}
