/*
 * Static state and helpers shared across the app: one process-wide code map, the settings store
 * kept on App, and short alpha and shadow effects for pressed views. Instances only carry a kind
 * and flags, which this class itself never reads.
 */
package com.google.android.gms.common.api.internal;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextPaint;
import android.view.View;

import com.bravovik.remoteforrca.App;

import java.util.HashMap;
import java.util.Map;

import app.prefs.AppState;
import kotlin.jvm.functions.Function0;

/** The app's shared statics: the settings store, the key to IR-code map and the press feedback. */
public final class a_2 {
    public static final float PRESSED_ALPHA = 0.8f;
    /**
     * One shared mutable map. b returns it directly, so every caller reads and changes the same
     * entries.
     */
    private static final Map<String, String> codes = new HashMap<>();

    public final int kind;
    public final int flags;

    public a_2(int kind) {
        this(kind, 0);
    }

    public a_2(int kind, int flags) {
        this.kind = kind;
        this.flags = flags;
    }

    /** Applies a typeface to a paint, faking the bold and italic the face itself lacks. */
    public static void a(TextPaint paint, Typeface typeface) {
        Typeface old = paint.getTypeface();
        int oldStyle = old == null ? 0 : old.getStyle();
        // Styles the old typeface had but the new face lacks are faked: an old BOLD_ITALIC with a
        // new ITALIC leaves fake as BOLD.
        int fake = oldStyle & ~typeface.getStyle();
        if ((fake & Typeface.BOLD) != 0) paint.setFakeBoldText(true);
        // A negative skew slants the glyphs to the right.
        if ((fake & Typeface.ITALIC) != 0) paint.setTextSkewX(-0.25f);
        paint.setTypeface(typeface);
    }

    /** The key name to IR code map of the loaded remote. */
    public static Map<String, String> b() {
        return codes;
    }

    public static AppState c() {
        return App.settings;
    }

    /** Sets the shadow colours' alpha of a view (API 28+). */
    public static void f(View view, float alpha) {
        // The outline shadow colour setters exist only from API 28, so earlier versions keep their
        // default shadow.
        if (Build.VERSION.SDK_INT >= 28) {
            // alpha 0..1 maps to 0..255 on black, so 0.5 gives 128.
            int color = Color.argb(Math.round(alpha * 255), 0, 0, 0);
            view.setOutlineSpotShadowColor(color);
            view.setOutlineAmbientShadowColor(color);
        }
    }

    /** Dims a pressed view to alpha (bit 2 of mask: the default), then runs end (bit 4: none). */
    public static void g(View view, float alpha, Function0 end, int mask) {
        // Mask bits replace arguments: g(v, 0.5f, f, 6) dims to 0.8 and runs nothing after.
        if ((mask & 2) != 0) alpha = PRESSED_ALPHA;
        if ((mask & 4) != 0) end = null;
        final Function0 onEnd = end;
        // h uses the same 100 ms, so dimming and restoring take equal time.
        view.animate().alpha(alpha).setDuration(100L).withEndAction(onEnd == null ? null : () -> onEnd.invoke()).start();
    }

    /** Restores a released view's alpha. */
    public static void h(View view) {
        view.animate().alpha(1f).setDuration(100L).start();
    }
}
