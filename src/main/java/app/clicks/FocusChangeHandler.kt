/*
 * Handles focus changes for three kinds of target, chosen by kind: 0 reapplies a toggle's current
 * value, 1 tracks focus on a volume-key repeater, and any other kind commits a device rename typed
 * into an EditText once it loses focus. A rename updates the in-memory device list, then the entry
 * found through DeviceStore, then the preferences, where the device is saved as JSON keyed by its
 * new name and that name is added to the saved-names list.
 */
package app.clicks

import android.view.View
import android.widget.EditText
import app.adapter.DeviceListOwner
import app.json.JsonSerializer
import app.prefs.PrefsStore
import app.storage.DeviceStore
import com.google.android.gms.common.api.internal.a_2

/**
 * kind picks the branch in onFocusChange, and target must be of the type that branch casts to, or
 * a ClassCastException is thrown.
 */
class FocusChangeHandler(val target: Any, val kind: Int) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                val owner = target as SettingsToggle
                owner.setValue(owner.value)
            }
            1 -> {
                val owner = target as VolumeKeyRepeater
                owner.hasFocus = hasFocus
                owner.updateFocus()
                // Losing focus stops the repeater and clears pressed, the same flag TouchHandler
                // clears when releases are more than 300 ms apart.
                if (!hasFocus) {
                    owner.stop(false)
                    owner.pressed = false
                }
            }
            else -> {
                val owner = target as DeviceListOwner
                if (!hasFocus) {
                    val editText = v as EditText
                    val newName = editText.text?.toString()
                    if (!newName.isNullOrEmpty()) {
                        // The EditText's tag holds its list position; empty names, positions at or
                        // past the list size and devices with no current name are all ignored.
                        val position = editText.tag as Int
                        if (position < owner.devices.size) {
                            val prevName = owner.devices[position].deviceName
                            if (prevName != null) {
                                owner.devices[position].deviceName = newName
                                val device = DeviceStore.findDevice(prevName)
                                if (device != null) {
                                    // Re-store the renamed device under its new name
                                    DeviceStore.removeDevice(prevName)
                                    device.deviceName = newName
                                    val savedNames = (a_2.c() as PrefsStore).getList("saved_devices_names_list")
                                    val mutable = savedNames?.toMutableList() ?: mutableListOf()
                                    // Checking membership keeps the saved-names list free of
                                    // duplicates when the new name is already listed.
                                    if (!mutable.contains(device.deviceName)) {
                                        mutable.add(device.deviceName)
                                    }
                                    (a_2.c() as PrefsStore).prefs.edit()
                                        .putString(device.deviceName, JsonSerializer().toJson(device)).apply()
                                    (a_2.c() as PrefsStore).putList("saved_devices_names_list", mutable.toList())
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
