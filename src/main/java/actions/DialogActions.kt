package actions

import androidx.appcompat.app.AppCompatDelegate
import com.bravovik.remoteforrca.App
import e2.ThemeUtils

/** Button actions of the info dialogs. */
object DialogActions {
    /** OK of the theme-change dialog: applies the stored day/night/auto mode. */
    @JvmField
    val okAction: (Any?) -> Unit = {
        AppCompatDelegate.setDefaultNightMode(App.settings.getInt("current_ui_mode", ThemeUtils.AUTO))
    }
}
