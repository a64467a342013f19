/*
 * A Java entry point that forwards all of animate's arguments unchanged to the shared fade-out.
 */
package app.animation;

import android.view.View;

/** View animations under the name the External TV list uses. */
public final class AnimUtils {
    private AnimUtils() {
    }

    public static void animate(int unused, int mask, long duration, View view, Runnable endAction) {
        anim.AnimUtils.fadeOut(unused, mask, duration, view, endAction);
    }
}
