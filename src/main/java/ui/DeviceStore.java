/*
 * A subclass of devices.DeviceStore that cannot be instantiated. createProgressDialog forwards to
 * the parent's method of the same name, and updateText passes all eight arguments unchanged to the
 * inherited applyText.
 */
package ui;

import android.content.Context;
import android.widget.TextView;

import app.dialogs.CentralProgressDialog;

/** The progress dialog builder and text setter under the names the slideshow jobs use. */
public final class DeviceStore extends devices.DeviceStore {
    private DeviceStore() {
    }

    public static CentralProgressDialog createProgressDialog(Context context, Integer status) {
        return devices.DeviceStore.createProgressDialog(context, status);
    }

    public static void updateText(TextView view, Integer textRes, CharSequence text, android.graphics.Typeface typeface, int color, int unused1, int unused2, int mask) {
        applyText(view, textRes, text, typeface, color, unused1, unused2, mask);
    }
}
