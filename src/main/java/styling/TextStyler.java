/*
 * A static-only text setter whose constructor is private; it forwards to the inherited applyText.
 */
package styling;

import android.graphics.Typeface;
import android.widget.TextView;

/** The text setter with a typeface and a colour (mask bits: 1 the resource, 2 the string, 4 the typeface). */
public final class TextStyler extends views.DeviceStore {
    private TextStyler() {
    }

    public static void setContentF(TextView view, Integer textRes, CharSequence text, Typeface typeface, int color, int unused1, int unused2, int mask) {
        // mask & 7 keeps the three documented bits, so a mask of 13 passes 5: the resource and the
        // typeface.
        applyText(view, textRes, text, typeface, color, unused1, unused2, mask & 7);
    }
}
