package anim;

import android.view.View;

/**
 * Fade helpers. The int mask marks the arguments left at their defaults (bit 0 the duration, bit 1
 * the end action).
 */
public final class AnimUtils {
    public static final long DEFAULT_DURATION = 300L;

    private AnimUtils() {
    }

    public static void fadeIn(View view, long duration, Runnable endAction, int mask) {
        if ((mask & 1) != 0) {
            duration = DEFAULT_DURATION;
        }
        if ((mask & 2) != 0) {
            endAction = null;
        }
        view.animate().cancel();
        if (view.getVisibility() != View.VISIBLE) {
            view.setAlpha(0.0f);
            view.setVisibility(View.VISIBLE);
        }
        view.animate().alpha(1.0f).setDuration(duration).withEndAction(endAction);
    }

    public static void fadeIn(View view, long duration) {
        fadeIn(view, duration, null, 2);
    }

    public static void animateEntry(View view, long duration, Runnable endAction, int mask) {
        fadeIn(view, duration, endAction, mask);
    }

    /** Fades the view out and leaves it GONE; the leading int is an unused default slot (bit 2). */
    public static void fadeOut(int unused, int mask, long duration, View view, Runnable endAction) {
        if ((mask & 1) != 0) {
            duration = DEFAULT_DURATION;
        }
        if ((mask & 2) != 0) {
            endAction = null;
        }
        final Runnable then = endAction;
        view.animate().cancel();
        view.animate().alpha(0.0f).setDuration(duration).withEndAction(() -> {
            view.setVisibility(View.GONE);
            if (then != null) {
                then.run();
            }
        });
    }

    public static void animateWithCallback(int unused, int mask, long duration, View view, Runnable endAction) {
        fadeOut(unused, mask, duration, view, endAction);
    }
}
