/*
 * getLong widens a stored int to Long, with 0 when it is absent. getBoolean reads a flag that is
 * false when absent, and it needs the store to be a PrefsStore.
 */
package util

import app.prefs.AppState
import app.prefs.PrefsStore

object PreferenceUtils {
    @JvmStatic
    fun getLong(store: AppState, key: String): Long = store.getInt(key, 0).toLong()

    @JvmStatic
    fun getBoolean(store: AppState, key: String): Boolean = (store as PrefsStore).prefs.getBoolean(key, false)
}
