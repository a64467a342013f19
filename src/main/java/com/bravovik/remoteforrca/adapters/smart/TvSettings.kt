/*
 * Chooses the port and the address that TVs are asked on. System properties take priority;
 * otherwise the broadcast address is computed from the Wi-Fi DHCP lease.
 */
package com.bravovik.remoteforrca.adapters.smart

import android.content.Context
import android.net.wifi.WifiManager
import java.net.InetAddress

/**
 * Where the adapter looks for TVs. The system properties smarttv.host and smarttv.port point it at
 * one address (a stand-in TV on loopback); without smarttv.host it asks the Wi-Fi network's
 * broadcast address.
 */
object TvSettings {
    const val DEFAULT_PORT = 47810

    @JvmStatic
    fun port(): Int = System.getProperty("smarttv.port")?.toIntOrNull() ?: DEFAULT_PORT

    @JvmStatic
    fun discoveryAddress(context: Context): InetAddress? {
        // getByName may do a DNS lookup, so this call can block.
        System.getProperty("smarttv.host")?.let { return InetAddress.getByName(it) }
        val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        @Suppress("DEPRECATION")
        val dhcp = wifi?.dhcpInfo ?: return null
        // An IP address of 0 means there is no lease, so there is nowhere to broadcast.
        if (dhcp.ipAddress == 0) return null
        val broadcast = (dhcp.ipAddress and dhcp.netmask) or dhcp.netmask.inv()
        // The lowest byte is written first, matching the byte order in which the DHCP integers
        // hold their octets.
        return InetAddress.getByAddress(ByteArray(4) { (broadcast shr (it * 8)).toByte() })
    }
}
