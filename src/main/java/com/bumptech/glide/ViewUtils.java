/*
 * One static that hands the fade-out of a view to anim.AnimUtils, with fixed arguments whose
 * meaning is defined there.
 */
package com.bumptech.glide;

import android.view.View;

/** The app's view helper under Glide's package (its shrunk name). */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Fades the view out and leaves it gone. */
    public static void hideView(View view) {
        anim.AnimUtils.fadeOut(0, 3, 0L, view, null);
    }
}
