/*
 * Touch listener that, on down, saves the alpha of the view's outline spot shadow colour on API 28
 * and later, calls a_2.f with 0, then calls a_2.g with 0.8f. On up or cancel it calls a_2.f again
 * with the saved value on API 28 and later, then a_2.h, and only on up does it invoke onClick.
 * Each event is then passed to the optional RemoteTouchListener delegate.
 */
package app.color;

import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import app.checks.Checks;

import kotlin.jvm.functions.Function1;


import app.remote3.RemoteTouchListener;

public final class OutlineTouchListener implements View.OnTouchListener {
    public final Function1 onClick;
    public final View.OnTouchListener delegate;
    /**
     * Written on down and read on up or cancel. An up that arrives without an earlier down uses
     * the default 0.0f.
     */
    public float shadowAlpha;
    
    /**
     * Mask bit 0x1 forces onClick to null and bit 0x2 forces the delegate to null.
     */
    public OutlineTouchListener(Function1 onClick, RemoteTouchListener remoteTouchListener, final int mask) {
        if ((mask & 0x1) != 0) {
            onClick = null;
        }
        if ((mask & 0x2) != 0) {
            remoteTouchListener = null;
        }
        this.onClick = onClick;
        this.delegate = remoteTouchListener;
    }
    
    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        Checks.checkNotNullParameter(view, "view");
        Checks.checkNotNullParameter(motionEvent, "event");
        final int action = motionEvent.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                if (action == MotionEvent.ACTION_CANCEL) {
                    // getOutlineSpotShadowColor is only available from API 28, so older devices
                    // skip the shadow steps and still get the other calls.
                    if (Build.VERSION.SDK_INT >= 28) {
                        com.google.android.gms.common.api.internal.a_2.f(view, this.shadowAlpha);
                    }
                    com.google.android.gms.common.api.internal.a_2.h(view);
                }
            }
            else {
                if (Build.VERSION.SDK_INT >= 28) {
                    com.google.android.gms.common.api.internal.a_2.f(view, this.shadowAlpha);
                }
                com.google.android.gms.common.api.internal.a_2.h(view);
                final Function1 onClick = this.onClick;
                if (onClick != null) {
                    onClick.invoke(view);
                }
            }
        }
        else {
            if (Build.VERSION.SDK_INT >= 28) {
                final int outlineSpotShadowColor = view.getOutlineSpotShadowColor();
                // Converts the colour's 0–255 alpha channel to a fraction. For example, 0x80000000
                // has alpha 128, and 128 / 255 is about 0.502.
                this.shadowAlpha = (float) android.graphics.Color.alpha(outlineSpotShadowColor) / 255;
                com.google.android.gms.common.api.internal.a_2.f(view, 0.0f);
            }
            com.google.android.gms.common.api.internal.a_2.g(view, 0.8f, null, 4);
        }
        final View.OnTouchListener delegate = this.delegate;
        // With no delegate the event counts as consumed; otherwise the delegate's answer is
        // returned.
        return delegate == null || delegate.onTouch(view, motionEvent);
    }
}
