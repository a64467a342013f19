/*
 * Static helper reading one boolean from AppState; it holds no state and cannot be instantiated.
 */
package preferences;

import app.prefs.AppState;

public final class PreferenceUtils {
    private PreferenceUtils() {
    }

    /** The stored flag, false when absent. */
    public static boolean readBoolean(AppState settings, String key) {
        return rg.a0_2.A(settings, key);
    }
}
