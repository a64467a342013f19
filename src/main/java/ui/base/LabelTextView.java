/*
 * Text view that holds separate bold and regular typefaces and colours plus a line-spacing value,
 * all kept in plain fields with getters and setters. The constructor sets both typefaces to the
 * default typeface, gives both colours the same value and sets the spacing to 3.
 */
package ui.base;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import app.util.collect.Checks;

import org.jetbrains.annotations.NotNull;

public final class LabelTextView extends TextView {
    @NotNull
    public Typeface boldTypeface;

    @NotNull
    public Typeface regularTypeface;

    public float lineSpacing;
    public int boldColor;
    public int regularColor;

    @NotNull
    public Typeface getBoldTypeface() {
        return this.boldTypeface;
    }

    public void setBoldTypeface(@NotNull Typeface typeface) {
        Checks.checkNotNullParameter(typeface, "<set-?>");
        this.boldTypeface = typeface;
    }

    @NotNull
    public Typeface getRegularTypeface() {
        return this.regularTypeface;
    }

    public void setRegularTypeface(@NotNull Typeface typeface) {
        Checks.checkNotNullParameter(typeface, "<set-?>");
        this.regularTypeface = typeface;
    }

    public float getLineSpacing() {
        return this.lineSpacing;
    }

    /**
     * This single-argument method is a separate overload, not TextView's two-argument
     * setLineSpacing(add, mult), so the framework does not call it.
     */
    public void setLineSpacing(float lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public int getBoldColor() {
        return this.boldColor;
    }

    public void setBoldColor(int boldColor) {
        this.boldColor = boldColor;
    }

    public int getRegularColor() {
        return this.regularColor;
    }

    public void setRegularColor(int regularColor) {
        this.regularColor = regularColor;
    }

    /**
     * Only the Context constructor exists, so the view can be created from code; XML inflation
     * would need a constructor that also takes an AttributeSet.
     */
    public LabelTextView(Context context) {
        super(context);
        // Each typeface value is checked before it is assigned because the fields are declared
        // non-null.
        Typeface typeface = Typeface.DEFAULT;
        Checks.checkNotNullExpressionValue(typeface, "DEFAULT");
        this.boldTypeface = typeface;
        // Both colours start with the same value, so bold and regular text share a colour until
        // one of the setters changes it.
        this.boldColor = -16777216;
        typeface = Typeface.DEFAULT;
        Checks.checkNotNullExpressionValue(typeface, "DEFAULT");
        this.regularTypeface = typeface;
        this.regularColor = -16777216;
        this.lineSpacing = 3.0F;
    }
}
