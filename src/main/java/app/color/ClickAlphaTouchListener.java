/*
 * Touch listener that passes the view and the configured alpha to a_2.g on down. On up and on
 * cancel it calls a_2.h on the view, and only on up does it also invoke onClick with the view.
 * Every constructor ends up storing a null delegate, so onTouch always returns true and consumes
 * every event.
 */
package app.color;

import android.view.MotionEvent;
import android.view.View;

import app.checks.Checks;

import kotlin.jvm.functions.Function1;

public final class ClickAlphaTouchListener implements View.OnTouchListener {
    public final Function1 onClick;
    public final float alpha;
    public final View.OnTouchListener delegate;
    
    /**
     * The mask bits pick defaults: 0x1 forces onClick to null and 0x2 replaces alpha with 0.8f.
     * For example, mask 2 keeps the click function and sets alpha to 0.8f, while mask 0 keeps both
     * arguments as given.
     */
    public ClickAlphaTouchListener(Function1 onClick, float alpha, final int mask) {
        if ((mask & 0x1) != 0) {
            onClick = null;
        }
        if ((mask & 0x2) != 0) {
            alpha = 0.8f;
        }
        this.onClick = onClick;
        this.alpha = alpha;
        this.delegate = null;
    }
    
    public ClickAlphaTouchListener(Function1 onClick, float alpha) {
        this(onClick, alpha, 0);
    }

    public ClickAlphaTouchListener(Function1 onClick) {
        this(onClick, 0.0f, 2);
    }

    /** Press feedback only, no click action. */
    public ClickAlphaTouchListener(effects.TouchEffect effect) {
        // Mask 3 sets both defaults, giving a null onClick and an alpha of 0.8f.
        this(null, 0.0f, 3);
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        Checks.checkNotNullParameter(view, "view");
        Checks.checkNotNullParameter(motionEvent, "event");
        final int action = motionEvent.getAction();
        // Actions other than down, up and cancel, such as move, skip straight to the delegate
        // step.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                if (action == MotionEvent.ACTION_CANCEL) {
                    com.google.android.gms.common.api.internal.a_2.h(view);
                }
            }
            else {
                com.google.android.gms.common.api.internal.a_2.h(view);
                final Function1 onClick = this.onClick;
                if (onClick != null) {
                    onClick.invoke(view);
                }
            }
        }
        else {
            com.google.android.gms.common.api.internal.a_2.g(view, this.alpha, null, 4);
        }
        final View.OnTouchListener delegate = this.delegate;
        return delegate == null || delegate.onTouch(view, motionEvent);
    }
}
