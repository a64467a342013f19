/*
 * onAction is answered by refreshing the top bar, so implementors only supply updateTopBar.
 */
package app.ui

import app.topbar.ui.SettingsListener

/** A tab screen with an edit mode the top bar's Done ends. */
interface TopBarView : SettingsListener, InterAdSource {
    fun updateTopBar()

    override fun onAction() = updateTopBar()
}
