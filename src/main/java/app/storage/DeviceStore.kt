package app.storage

import app.device.DeviceBase
import app.devices.DeviceEntry
import app.json.JsonSerializer
import app.prefs.PrefsStore
import com.google.android.gms.common.api.internal.a_2

/**
 * The saved TVs ("my devices"): their names in the pref saved_devices_names_list, and each one's
 * JSON under its name.
 */
object DeviceStore {
    const val NAMES_KEY = "saved_devices_names_list"

    @JvmStatic
    fun names(): List<String> = (a_2.c().getList(NAMES_KEY) ?: emptyList<Any>()).map { it.toString() }.filter { it.isNotEmpty() }

    @JvmStatic
    fun all(): ArrayList<DeviceEntry> = ArrayList(names().mapNotNull { findDevice(it) })

    @JvmStatic
    fun findDevice(name: String): DeviceEntry? =
        a_2.c().getString(name, null)?.let { runCatching { JsonSerializer().fromJson(it) }.getOrNull() }

    /** Saves the device under its name, replacing one saved with the same IP. */
    @JvmStatic
    fun save(device: DeviceBase) {
        val name = device.deviceName ?: return
        all().filter { it.ipAddress == device.ipAddress && it.deviceName != name }.forEach { removeDevice(it.deviceName) }
        a_2.c().putString(name, JsonSerializer().toJson(device))
        val names = names()
        if (!names.contains(name)) a_2.c().putList(NAMES_KEY, names + name)
    }

    @JvmStatic
    fun remove(name: String) = removeDevice(name)

    @JvmStatic
    fun removeDevice(name: String) {
        (a_2.c() as PrefsStore).remove(name)
        a_2.c().putList(NAMES_KEY, names() - name)
    }
}
