/*
 * Slides the given top bar list with zero delay and code 13, handing AnimUtils a TopBarRunnable
 * built from the delegate with mode 1. The variant is fixed at construction.
 */
package app.topbar.ui

import anim.AnimUtils
import com.bravovik.remoteforrca.addtomodulesssss.views.floatingrecycleview.FloatingRecycleView

class ConstraintsSetHandler(
    private val delegate: TopBarItemDelegate,
    private val variant: Int,
) : (FloatingRecycleView) -> Unit {

    fun onConstraintsSet(topBarRV: FloatingRecycleView) {
        when (variant) {
            0 -> {
                AnimUtils.slide(topBarRV, 0L, TopBarRunnable(this.delegate, 1), 13)
            }

            else -> {
                AnimUtils.slide(topBarRV, 0L, TopBarRunnable(this.delegate, 1), 13)
            }
        }
    }

    override fun invoke(view: FloatingRecycleView) {
        this.onConstraintsSet(view)
    }


}
