/*
 * Receives the tag of the chosen row action and the list item it belongs to.
 */
package app.ui.appselection

import app.list.GenericListItem

/** Hears an action chosen on an app row (ClickHandler 6). */
interface AppActionListener {
    fun onAppAction(tag: String, item: GenericListItem)
}
