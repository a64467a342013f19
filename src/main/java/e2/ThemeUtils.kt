/*
 * Reads the stored theme choice from App.settings and checks the current configuration for night
 * mode.
 */
package e2

import android.content.res.Configuration
import android.content.res.Resources
import com.bravovik.remoteforrca.App

/**
 * The day/night choice stored as current_ui_mode: 1 day, 2 night, anything else follows the
 * system. The values are AppCompatDelegate's night modes.
 */
object ThemeUtils {
    const val DAY = 1
    const val NIGHT = 2
    const val AUTO = -1

    /** The stored mode, or AUTO when none is stored. */
    @JvmStatic
    fun getThemeMode(res: Resources, fromNewSettings: Boolean): Int {
        val mode = App.settings.getInt("current_ui_mode", AUTO)
        // Any other stored value, such as 0 or 3, collapses to AUTO, so callers only ever see 1, 2
        // or -1.
        return if (mode == DAY || mode == NIGHT) mode else AUTO
    }

    @JvmStatic
    fun getNightMode(res: Resources, fromNewSettings: Boolean): Int = getThemeMode(res, fromNewSettings)

    @JvmStatic
    fun isNightMode(res: Resources): Boolean =
        (res.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    @JvmStatic
    fun isNight(res: Resources): Boolean = isNightMode(res)
}
