package app.topbar.ui

/** A screen in the top bar's edit mode: the title tap or Done ends the edit. */
interface SettingsListener {
    fun onAction()
}
