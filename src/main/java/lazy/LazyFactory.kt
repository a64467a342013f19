/*
 * Wraps Kotlin's lazy in an object that is both SettingsGroup and Lazy.
 */
package lazy

import app.settings.SettingsGroup

object LazyFactory {
    /** A value computed by init on first use. */
    @JvmStatic
    fun <T> create(init: () -> T): SettingsGroup<T> = object : SettingsGroup<T>, Lazy<T> by lazy(init) {}
}
