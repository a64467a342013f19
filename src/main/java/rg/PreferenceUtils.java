/*
 * A single helper that stores true under a key in the given settings.
 */
package rg;

import app.prefs.AppState;

/** Flag helpers over the settings store. */
public final class PreferenceUtils {
    private PreferenceUtils() {}

    public static void putTrue(AppState settings, String key) {
        settings.putBoolean(key, true);
    }
}
