/*
 * Static settings helpers. A reads a boolean by casting the settings to PrefsStore, and u always
 * throws UnsupportedOperationException.
 */
package rg;

import app.prefs.AppState;
import app.prefs.PrefsStore;

/** Settings helpers. */
public final class a0_2 {
    private a0_2() {
    }

    /** The stored flag, false when absent. */
    public static boolean A(AppState settings, String key) {
        // Throws ClassCastException for any other AppState implementation.
        return ((PrefsStore) settings).prefs.getBoolean(key, false);
    }

    /** kotlin-reflect's descriptor helper merged here by R8 (ModuleSelector); not bundled. */
    public static Object u(qe.d_2 descriptor) {
        throw new UnsupportedOperationException("kotlin-reflect internals are not bundled");
    }
}
