/*
 * Finds TVs on the LAN and opens a text-line link to one of them. search broadcasts a question
 * over UDP and gathers the tab-separated answers until a deadline runs out. connect then greets
 * the TV over TCP with HELLO, reads its capabilities and apps from the reply, and wraps the socket
 * in a SmartConnection for all later traffic. escape is shared with SmartConnection so that every
 * field sent fits on one line.
 */
package com.bravovik.remoteforrca.adapters.smart

import android.content.Context
import app.device.DeviceBase
import app.devices.DeviceEntry
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketTimeoutException
import status.AdapterConnected
import status.AdapterStarting

/** The TV refused the phone (as opposed to not answering). */
class TvRefusedException(message: String) : IOException(message)

/**
 * The app's own LAN protocol: a UDP question on the TV port, answered "RFR-TV\tname\tmac"; then a
 * TCP line protocol on the same port number (HELLO, KEY, TEXT, BYE; each answered OK).
 */
class LanTvAdapter : SmartAdapter() {

    /**
     * Returns without sending anything when TvSettings finds no address to ask.
     */
    override fun search(context: Context, onFound: (DeviceEntry) -> Unit) {
        val target = TvSettings.discoveryAddress(context) ?: return
        DatagramSocket().use { socket ->
            socket.broadcast = true
            // The short receive timeout wakes the loop regularly so it can check the one-second
            // deadline; each timeout only leads to another wait.
            socket.soTimeout = 200
            val ask = DISCOVER.toByteArray()
            socket.send(DatagramPacket(ask, ask.size, target, TvSettings.port()))
            val until = System.currentTimeMillis() + SEARCH_MILLIS
            // Answers longer than 512 bytes are cut short by the packet.
            val buf = ByteArray(512)
            while (System.currentTimeMillis() < until) {
                val packet = DatagramPacket(buf, buf.size)
                try {
                    socket.receive(packet)
                } catch (e: SocketTimeoutException) {
                    continue
                }
                // "RFR-TV\tLiving room\tX" gives parts [RFR-TV, Living room, X]; any other first
                // field is ignored.
                val parts = String(packet.data, 0, packet.length, Charsets.UTF_8).split('\t')
                if (parts.size >= 2 && parts[0] == ANSWER) {
                    // The address comes from the packet's sender, not from the text, and the third
                    // field may be absent.
                    onFound(DeviceEntry(parts[1], packet.address.hostAddress!!, parts.getOrNull(2)))
                }
            }
        }
    }

    override fun connect(device: DeviceBase, phoneName: String): SmartConnection {
        status.postValue(AdapterStarting)
        val socket = Socket()
        try {
            // The same 3000 ms limits the connection attempt and every later read, including the
            // replies that SmartConnection waits for.
            socket.connect(InetSocketAddress(device.ipAddress, TvSettings.port()), CONNECT_MILLIS)
            socket.soTimeout = CONNECT_MILLIS
            val reader = BufferedReader(InputStreamReader(socket.getInputStream(), Charsets.UTF_8))
            val writer = OutputStreamWriter(socket.getOutputStream(), Charsets.UTF_8)
            // The name is escaped so that a tab or newline in it cannot split the HELLO fields.
            writer.write("HELLO\t" + escape(phoneName) + "\n")
            writer.flush()
            val reply = reader.readLine() ?: throw IOException("the TV closed the connection")
            val parts = reply.split('\t')
            // A reply that is not OK becomes a refusal, with its second field as the message when
            // it has one.
            if (parts[0] != "OK") throw TvRefusedException(parts.getOrNull(1) ?: reply)
            // A TV known only by its address takes the name it tells.
            if (device.deviceName == device.ipAddress) parts.getOrNull(1)?.let { device.deviceName = it }
            // Pairs without a colon are dropped, and the split happens at the first colon, so
            // "yt:You:Tube" gives yt and You:Tube.
            val apps = parts.getOrNull(3)?.split(',')?.filter { ':' in it }?.map { app.list.GenericListItem(it.substringBefore(':'), it.substringAfter(':')) }
            // The third field gives the comma-separated capabilities; missing fields give empty
            // lists.
            val connection = SmartConnection(this, device, socket, reader, writer, parts.getOrNull(2)?.split(',') ?: emptyList(), apps ?: emptyList())
            this.connection = connection
            status.postValue(AdapterConnected)
            return connection
        } catch (e: Exception) {
            // On any failure the socket is closed before the error is rethrown to the caller.
            socket.close()
            throw e
        }
    }

    companion object {
        const val DISCOVER = "RFR-DISCOVER"
        const val ANSWER = "RFR-TV"
        const val SEARCH_MILLIS = 1000L
        const val CONNECT_MILLIS = 3000

        /**
         * Backslashes are doubled first, so the escape backslashes added afterwards are not
         * doubled again: "a\tb" becomes a, backslash, t, b.
         */
        @JvmStatic
        fun escape(s: String) = s.replace("\\", "\\\\").replace("\n", "\\n").replace("\t", "\\t")
    }
}
