/*
 * Abstract base whose only constructor passes the context to OverlayView; subclasses supply the
 * bar's content.
 */
package actionbar;

import android.content.Context;

import overlay.OverlayView;

/** An action bar shown over a screen's overlay container (tag 9801); back dismisses it. */
public abstract class ActionBarLayout extends OverlayView {
    public ActionBarLayout(Context context) {
        super(context);
    }
}
