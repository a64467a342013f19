/*
 * Fragment base holding a panel height that is zero until set.
 */
package panel

import androidx.fragment.app.Fragment

/** A screen with a sliding panel whose height DispatchRunnable kind 9 records (none of the app's screens is one yet). */
abstract class PanelFragment : Fragment() {
    var panelHeight = 0
}
