package utils

import app.prefs.AppState
import app.prefs.PrefsStore

object PreferenceUtils {
    /** A stored flag (false when absent). */
    @JvmStatic
    fun get(store: AppState, key: String): Boolean = (store as PrefsStore).prefs.getBoolean(key, false)
}
