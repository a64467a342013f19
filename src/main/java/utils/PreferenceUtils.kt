/*
 * get reads the flag from the store's prefs, so the store must be a PrefsStore or the cast throws.
 * parameterByName raises UnsupportedOperationException on every call.
 */
package utils

import app.prefs.AppState
import app.prefs.PrefsStore

object PreferenceUtils {
    /** A stored flag (false when absent). */
    @JvmStatic
    fun get(store: AppState, key: String): Boolean = (store as PrefsStore).prefs.getBoolean(key, false)

    /** kotlin-reflect's annotation parameter by name (DescriptorResolverUtils); not bundled. */
    @JvmStatic
    fun parameterByName(name: String, annotationClass: Any?): Any? = throw UnsupportedOperationException("kotlin-reflect internals are not bundled")
}
