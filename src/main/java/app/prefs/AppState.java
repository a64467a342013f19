/*
 * A key-value settings interface with typed getters that take defaults, and matching putters.
 */
package app.prefs;

import java.util.HashMap;
import java.util.List;

/** The app's settings store (implemented by PrefsStore on "general_shared_prefs2.0"). */
public interface AppState {
    List getList(String k);

    HashMap getMap(String k);

    String getString(String k, String d);

    void putBytes(String k, byte[] v);

    int getInt(String k, int d);

    /**
     * Value comes before key here, unlike in every other putter.
     */
    void putInt(int v, String k);

    void putBoolean(String k, boolean v);

    void putList(String k, List l);

    void putMap(String k, HashMap v);

    void putString(String k, String v);

    /** The store itself, as the SharedPreferences-backed PrefsStore. */
    default PrefsStore prefs() {
        // Throws ClassCastException for any implementation that is not a PrefsStore.
        return (PrefsStore) this;
    }
}
