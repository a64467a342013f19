/*
 * Converts devices to and from a JSON object. A null MAC, or a device that is not a DeviceEntry,
 * leaves out the mac key, because JSONObject.put with a null value removes it; reading maps a
 * missing mac back to null, and a missing name or ip throws JSONException.
 */
package app.json

import app.device.DeviceBase
import app.devices.DeviceEntry
import org.json.JSONObject

/** The JSON form a saved device is kept in: {"name", "ip", "mac"}. */
class JsonSerializer {
    fun toJson(device: DeviceBase): String = JSONObject()
        .put("name", device.deviceName)
        .put("ip", device.ipAddress)
        .put("mac", (device as? DeviceEntry)?.macAddress)
        .toString()

    fun fromJson(json: String): DeviceEntry {
        val o = JSONObject(json)
        return DeviceEntry(o.getString("name"), o.getString("ip"), o.optString("mac").ifEmpty { null })
    }
}
