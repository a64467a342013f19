/*
 * Implemented by the screen that owns the dialog; applySettings receives the picked option.
 */
package app.slideshow.settings

/** Takes the resolution chosen in the resolution dialog. */
interface SettingsListener {
    fun applySettings(state: SlideshowSettingsState)
}
