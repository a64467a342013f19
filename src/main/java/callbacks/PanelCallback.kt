/*
 * When run, takes the panel's control view out of its parent. If there is no view, or its parent
 * is not a ViewGroup, nothing changes.
 */
package callbacks

import android.view.ViewGroup
import controllers.ControlPanel

/** Runs after a control panel was dismissed: its control view is taken off the screen. */
class PanelCallback(@JvmField val panel: ControlPanel, @JvmField val kind: Int) : Runnable {
    override fun run() {
        val view = panel.controlView() ?: return
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
