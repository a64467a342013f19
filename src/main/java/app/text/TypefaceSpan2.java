/*
 * Applies one fixed typeface both when drawing and when measuring text, so the measured widths
 * match the drawn glyphs.
 */
package app.text;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class TypefaceSpan2 extends MetricAffectingSpan {

	public final Typeface typeface;

	public TypefaceSpan2(Typeface typeface) {
		this.typeface = typeface;
	}

	@Override
	public final void updateDrawState(TextPaint textPaint) {
		textPaint.setTypeface(typeface);
	}

	@Override
	public final void updateMeasureState(TextPaint textPaint) {
		textPaint.setTypeface(typeface);
	}
}
