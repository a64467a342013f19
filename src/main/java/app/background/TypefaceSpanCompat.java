/*
 * Text span that applies a fixed Typeface. Drawing and measuring both pass the paint and the
 * stored typeface to the same helper, so measured widths match what is drawn.
 */
package app.background;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import checks.Checks;

public final class TypefaceSpanCompat extends TypefaceSpan {

    public static final int FLAGS;
    public final Typeface typeface;

    static {
        FLAGS = 0;
        new com.google.android.gms.common.api.internal.a_2(28, 0);
    }

    /**
     * A null typeface is rejected here, so both update methods can use the field without checking
     * it.
     */
    public TypefaceSpanCompat(Typeface typeface) {
        super("");
        Checks.checkNotNullParameter(typeface, "type");
        this.typeface = typeface;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        Checks.checkNotNullParameter(textPaint, "ds");
        com.google.android.gms.common.api.internal.a_2.a(textPaint, typeface);
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        Checks.checkNotNullParameter(textPaint, "paint");
        com.google.android.gms.common.api.internal.a_2.a(textPaint, typeface);
    }
}
