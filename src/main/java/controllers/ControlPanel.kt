/*
 * Lets a screen close a panel and reach its view, which may be null.
 */
package controllers

import android.view.View

/** A panel of controls shown over a screen. */
interface ControlPanel {
    fun dismiss()

    fun controlView(): View?
}
