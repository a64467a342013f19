/*
 * Reads the system display metrics on every access; screenWidth returns their width in pixels.
 */
package display

import android.content.res.Resources
import android.util.DisplayMetrics

object DisplayInfo {
    @JvmStatic
    val metrics: DisplayMetrics get() = Resources.getSystem().displayMetrics
}

object DisplayUtils {
    @JvmStatic
    fun screenWidth(): Int = DisplayInfo.metrics.widthPixels
}
