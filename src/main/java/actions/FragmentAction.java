/*
 * Adapts ClickHandler to View.OnClickListener, so a fragment and a kind can serve as a view's
 * click listener; every click is forwarded unchanged.
 */
package actions;

import android.view.View;

import app.clicks.ClickHandler;

/** A fragment's click action of the given kind (app.clicks.ClickHandler's). */
public final class FragmentAction implements View.OnClickListener {
    private final ClickHandler handler;

    public FragmentAction(Object fragment, int kind) {
        this.handler = new ClickHandler(fragment, kind);
    }

    @Override
    public void onClick(View view) {
        handler.onClick(view);
    }
}
