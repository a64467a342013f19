/*
 * One scroller override that ignores the snap preference and aligns centres.
 */
package smoothscroll

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/** A smooth scroller that stops with the target item centred in the list. */
class CenteringSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    /**
     * Returns the box centre minus the view centre. A box from 0 to 1000 and a view from 100 to
     * 300 give 500 − 200 = 300.
     */
    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
        (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
}
