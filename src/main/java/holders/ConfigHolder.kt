/*
 * Process-wide slot for the preference store; null until something assigns it.
 */
package holders

import app.boot.PreferenceStore

/** The app's remote-config wrapper, made on first use. */
object ConfigHolder {
    @JvmField
    var instance: PreferenceStore? = null
}
