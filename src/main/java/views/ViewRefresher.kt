/*
 * refresh sets the given argb value directly as the view's background colour.
 */
package views

import android.view.View

/** Pushes an animated colour to a view. */
object ViewRefresher {
    @JvmStatic
    fun refresh(argb: Int, view: View) {
        view.setBackgroundColor(argb)
    }
}
