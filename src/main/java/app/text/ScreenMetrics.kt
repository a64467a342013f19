/*
 * Reads the system Resources, not an activity's, so the values describe the whole display.
 * screenHeight and getBaseSize both return the height.
 */
package app.text

import android.content.res.Resources

/** The screen's size in pixels. */
object ScreenMetrics {
    @JvmStatic
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    @JvmStatic
    fun screenHeight(): Int = getScreenHeight()

    /** The base size the bottom dialogs' heights are fractions of: the screen's height. */
    @JvmStatic
    fun getBaseSize(): Int = getScreenHeight()
}
