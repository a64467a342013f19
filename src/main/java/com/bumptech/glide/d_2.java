/*
 * Static argument checks that return their argument when it passes and throw otherwise, so a call
 * can wrap an assignment. Two colour lookups are forwarded to Material's MaterialColors.
 */
package com.bumptech.glide;

import android.text.TextUtils;

/**
 * R8-merged static helpers: the GMS preconditions.
 */
public final class d_2 {

    public static String n(String value) {
        // TextUtils.isEmpty treats null and a zero length alike, so both throw.
        if (TextUtils.isEmpty(value)) throw new IllegalArgumentException("Given String is empty or null");
        return value;
    }

    public static <T> T q(T value) {
        if (value == null) throw new NullPointerException("null reference");
        return value;
    }

    public static <T> T r(T value, Object message) {
        // String.valueOf turns a null message into the text "null" instead of failing.
        if (value == null) throw new NullPointerException(String.valueOf(message));
        return value;
    }

    /** Material's MaterialColors.getColor(view, attr). */
    public static int w(int attr, android.view.View view) {
        return com.google.android.material.color.MaterialColors.getColor(view, attr);
    }

    /** Material's MaterialColors.layer(background, overlay, alpha). */
    public static int F(float alpha, int background, int overlay) {
        return com.google.android.material.color.MaterialColors.layer(background, overlay, alpha);
    }
}
