/*
 * Saved TVs live in the preferences reached through a_2.c(). One list pref holds their names in
 * save order, and each name is the key for a JSON copy of that device. names() drops blank names,
 * and findDevice yields null for an entry that is missing or cannot be read, so all() lists only
 * entries that parse. save and removeDevice keep the name list and the per-device entries in step.
 */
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

    /** Saves the device under its name, replacing one saved with the same IP; the last saved comes last. */
    @JvmStatic
    fun save(device: DeviceBase) {
        val name = device.deviceName ?: return
        // Any other saved name with the same IP is removed first, so one TV keeps one entry. An
        // entry with the same name is simply overwritten.
        all().filter { it.ipAddress == device.ipAddress && it.deviceName != name }.forEach { removeDevice(it.deviceName) }
        a_2.c().putString(name, JsonSerializer().toJson(device))
        // Removing the name and then appending it moves it to the end: with [A, B], saving A gives
        // [B, A]. lastConnected depends on this order.
        a_2.c().putList(NAMES_KEY, names() - name + name)
    }

    /** The TV connected to last. */
    @JvmStatic
    fun lastConnected(): DeviceEntry? = all().lastOrNull()

    @JvmStatic
    fun remove(name: String) = removeDevice(name)

    @JvmStatic
    fun removeDevice(name: String) {
        (a_2.c() as PrefsStore).remove(name)
        val names = names() - name
        // An empty list is no key at all, so readers of the pref see no saved device.
        if (names.isEmpty()) (a_2.c() as PrefsStore).remove(NAMES_KEY) else a_2.c().putList(NAMES_KEY, names)
    }
}
