/*
 * Counts the strip's slots from its measured width, so it must run after the strip has been
 * measured. The count goes to handler.onProgress.
 */
package app.topstrip

import com.bravovik.remoteforrca.R
import com.bravovik.remoteforrca.topstrip.top.TopStripView
import kotlin.math.floor

/**
 * Once the strip is laid out, works out how many items fit across it with [spacing] between them
 * and hands the count to [handler] (ActionHandler 7 fills the slots).
 */
class SpacingRunnable(
    private val stripView: TopStripView,
    private val spacing: Float,
    private val handler: app.dialogs.ActionHandler,
) : Runnable {
    override fun run() {
        val width = stripView.measuredWidth
        val itemSize = stripView.resources.getDimension(R.dimen.strip_item_size)
        val count = width / itemSize
        // Example: width 1000px, item 100px and spacing 20px give count 10.0, then (1000 -
        // 9*20)/100 = 8.2, which floors to 8.
        handler.onProgress(floor((count * itemSize - (count - 1) * spacing) / itemSize).toInt())
    }
}
