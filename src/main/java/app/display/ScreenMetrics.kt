/*
 * Returns the display height in pixels, read from DisplayInfo.metrics on every call.
 */
package app.display

import display.DisplayInfo

object ScreenMetrics {
    @JvmStatic
    fun screenHeight(): Int = DisplayInfo.metrics.heightPixels
}
