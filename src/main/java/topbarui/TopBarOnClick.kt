/*
 * A top-bar tap is routed by kind. Kind 0 calls the view's listener onAction only when a listener
 * is set, and 1 does nothing. Every other kind hands the tap to a new TopBarClickListener built
 * with kind 2.
 */
package topbarui

import android.view.View
import app.topbar.ui.TopBarClickListener
import com.bravovik.remoteforrca.topbar.TopBarView

/** Touch-click actions of the top bar: 0 Done (ends edit mode), 1 mic, 2 settings. */
class TopBarOnClick(private val view: TopBarView, private val kind: Int) : (View) -> Unit {
    override fun invoke(v: View) {
        when (kind) {
            0 -> view.listener?.onAction()
            1 -> {}
            else -> TopBarClickListener(view, 2).invoke(v)
        }
    }
}
