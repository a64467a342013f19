/*
 * Base overlay for centered dialogs whose layout, reset and event hooks are final, so subclasses
 * can change only the entry animation. Both animations here use a duration of 250.
 */
package app.dialog;

import android.content.Context;

import anim.AnimUtils;

import app.dispatch.DispatchRunnable;

import com.bumptech.glide.f_2;
import com.bravovik.remoteforrca.R;

import overlay.OverlayView;

public abstract class CentralDialogBase extends OverlayView {

    public CentralDialogBase(Context context) {
        super(context);
    }

    @Override
    public void animateIn(Runnable onCompleted) {
        AnimUtils.animateEntry(this, 250L, onCompleted, 12);
    }

    @Override
    public final void applyPortraitLayout() {
        // The top margin comes from a portrait or landscape dimension resource, read on every call
        // so it follows the current configuration.
        f_2.m(this, getResources().getDimensionPixelSize(R.dimen.central_dialog_margin_top_portrait), 2);
    }

    @Override
    public final void applyLandscapeLayout() {
        f_2.m(this, getResources().getDimensionPixelSize(R.dimen.central_dialog_margin_top_landscape), 2);
    }

    @Override
    public final void resetState() {
        f_2.l(this);
    }

    @Override
    public final void handleEvent(DispatchRunnable event) {
        AnimUtils.animateWithCallback(0, 4, 250L, this, event);
    }
}
