/*
 * Done calls onAction, which by default applies the selected remote image. Both defaults do
 * nothing unless overridden.
 */
package app.topbar.ui

/** A screen in the top bar's edit mode: Done ends the edit. */
interface SettingsListener {
    fun onAction() = applySelectedRemoteImage()

    /** The Remote tab: apply the remote the open picker is on. */
    fun applySelectedRemoteImage() {}
}
