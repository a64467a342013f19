/*
 * applyText first nulls or zeroes each argument whose mask bit is set, then applies whatever is
 * left in a fixed order: resource, string, typeface, colour.
 */
package views;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Text setter: a string resource and/or a string, a typeface and a colour. Mask bits mark the
 * arguments left at their defaults (1 the resource, 2 the string, 4 the typeface, 8 the colour,
 * 16..64 unused slots); 0 colour keeps the current one.
 */
public class DeviceStore {
    protected DeviceStore() {
    }

    public static void applyText(TextView view, Integer textRes, CharSequence text, Typeface typeface, int color, int unused1, int unused2, int mask) {
        if ((mask & 1) != 0) {
            textRes = null;
        }
        if ((mask & 2) != 0) {
            text = null;
        }
        if ((mask & 4) != 0) {
            typeface = null;
        }
        if ((mask & 8) != 0) {
            color = 0;
        }
        // When both a resource and a string survive, the resource is set first and the string then
        // replaces it. Example: mask 1 with text "Hi" ignores textRes and shows Hi.
        if (textRes != null) {
            view.setText(textRes);
        }
        if (text != null) {
            view.setText(text);
        }
        if (typeface != null) {
            view.setTypeface(typeface);
        }
        // Since 0 means "keep", a colour of 0 (fully transparent) can never be applied here, and
        // mask 8 leaves the colour unchanged even when color is nonzero.
        if (color != 0) {
            view.setTextColor(color);
        }
    }
}
