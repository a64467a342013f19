/*
 * Builds on the inherited dialog factory: showDialog creates an info dialog through
 * createInfoDialog, hands it with the activity to f_2.c0 and returns that same dialog, while addTo
 * filters out nulls.
 */
package common;

import android.app.Activity;

import com.bravovik.remoteforrca.R;
import com.bumptech.glide.f_2;

import dialogs.CentralInfoDialog;
import kotlin.jvm.functions.Function1;

/** Shows an info dialog over an activity (button text defaults to OK). */
public final class DeviceStore extends devices.DeviceStore {
    private DeviceStore() {
    }

    public static CentralInfoDialog showDialog(Activity activity, int title, int image, Integer button, Function1 onClick) {
        // A null button falls back to R.string.ok, so callers may pass null to get the default
        // label.
        CentralInfoDialog dialog = createInfoDialog(activity, title, image, button != null ? button : R.string.ok, onClick);
        f_2.c0(activity, dialog);
        return dialog;
    }

    /** Adds item unless it is null (kotlin's addIfNotNull). */
    public static void addTo(java.util.Collection<Object> items, Object item) {
        if (item != null) items.add(item);
    }
}
