/*
 * Adapts the switch view's change listener to SettingsCallbacks, built once per listener from the
 * adapter, and forwards each change with its checked state.
 */
package switches

import app.settings.SettingsCallbacks
import app.settings2.SettingsAdapter
import com.bravovik.remoteforrca.addtomodulesssss.views.iOSSwitchView

/** The settings switches' listener: stores the switch under the pref its tag names. */
class SwitchToggleListener(adapter: SettingsAdapter) : iOSSwitchView.OnCheckedChangeListener {
    private val callbacks = SettingsCallbacks(adapter)

    override fun onSwitchChanged(view: iOSSwitchView, isChecked: Boolean) = callbacks.onSwitchChanged(view, isChecked)
}
