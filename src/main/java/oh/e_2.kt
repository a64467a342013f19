package oh

import android.view.View
import anim.AnimUtils

/** View animation helpers. */
object e_2 {
    /** Fades the view in (AnimUtils.animateIn). */
    @JvmStatic
    fun u(view: View, duration: Long, endAction: Runnable?, mask: Int) = AnimUtils.animateIn(view, duration, endAction, mask)
}
