package tv

import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.Collections

/**
 * Stands in for a network TV (not a real product's protocol). It listens on loopback only, on one
 * port number for both UDP and TCP:
 * - UDP "RFR-DISCOVER" is answered with "RFR-TV\t<name>\t<mac>"; a Wake-on-LAN magic packet for
 *   its MAC wakes it up.
 * - TCP lines: "HELLO\t<phone>" is answered "OK\t<name>\t<capabilities>\t<apps as name:id,...>" (or "REFUSED\t<why>"),
 *   then "KEY\t<key>" and "TEXT\t<text>" are recorded and answered "OK". An asleep TV drops
 *   the connection without a word.
 * - "CAST\t<kind>\t<name>\t<Base64 bytes>" (a photo, video or document sent to it) is recorded in casts.
 */
class StandInTv(val name: String = "Stand-in TV", val mac: String = "0A:1B:2C:3D:4E:5F") {
    @Volatile var awake = true
    @Volatile var refuse = false
    @Volatile var answerDiscovery = true
    val keys: MutableList<String> = Collections.synchronizedList(ArrayList())
    val texts: MutableList<String> = Collections.synchronizedList(ArrayList())
    val clients: MutableList<String> = Collections.synchronizedList(ArrayList())
    val casts: MutableList<Cast> = Collections.synchronizedList(ArrayList())

    class Cast(val kind: String, val name: String, val bytes: ByteArray)
    @Volatile var wakePackets = 0
    /** The apps it offers, as "name:id"; a launch arrives as the key "app_<id>". */
    @Volatile var apps = listOf("Netflix:netflix", "YouTube:youtube")
    var port = 0
        private set

    private lateinit var server: ServerSocket
    private lateinit var udp: DatagramSocket
    private val loopback = InetAddress.getLoopbackAddress()

    /** Binds a free port (or the given one) on loopback and starts answering. */
    fun start(wanted: Int = 0): StandInTv {
        server = ServerSocket()
        server.reuseAddress = true
        server.bind(InetSocketAddress(loopback, wanted))
        port = server.localPort
        udp = DatagramSocket(InetSocketAddress(loopback, port))
        thread { acceptLoop() }
        thread { udpLoop() }
        return this
    }

    /** Points the app's smart adapter at this TV (the settings it reads). */
    fun pointAppHere(): StandInTv {
        System.setProperty("smarttv.host", loopback.hostAddress!!)
        System.setProperty("smarttv.port", port.toString())
        return this
    }

    fun stop() {
        runCatching { server.close() }
        runCatching { udp.close() }
    }

    private fun thread(body: () -> Unit) = Thread(body, "stand-in-tv").apply { isDaemon = true; start() }

    private fun udpLoop() {
        val buf = ByteArray(1024)
        while (!udp.isClosed) {
            val packet = DatagramPacket(buf, buf.size)
            try { udp.receive(packet) } catch (e: Exception) { return }
            val data = packet.data.copyOf(packet.length)
            if (isMagicPacket(data)) {
                wakePackets++
                awake = true
            } else if (answerDiscovery && String(data) == "RFR-DISCOVER") {
                val reply = "RFR-TV\t$name\t$mac".toByteArray()
                runCatching { udp.send(DatagramPacket(reply, reply.size, packet.socketAddress)) }
            }
        }
    }

    private fun isMagicPacket(data: ByteArray): Boolean {
        if (data.size < 102 || (0 until 6).any { data[it] != 0xff.toByte() }) return false
        val macBytes = mac.split(':', '-').map { it.toInt(16).toByte() }
        return (0 until 16).all { rep -> (0 until 6).all { data[6 + rep * 6 + it] == macBytes[it] } }
    }

    private val open: MutableList<Socket> = Collections.synchronizedList(ArrayList())

    /** Drops every open connection, as a TV that lost the network does; it keeps listening. */
    fun dropClients() = synchronized(open) { open.forEach { runCatching { it.close() } }; open.clear() }

    private fun acceptLoop() {
        while (!server.isClosed) {
            val socket = try { server.accept() } catch (e: Exception) { return }
            open.add(socket)
            thread { serve(socket) }
        }
    }

    private fun serve(socket: Socket) = socket.use {
        if (!awake) return@use
        val input = BufferedReader(InputStreamReader(socket.getInputStream(), Charsets.UTF_8))
        val out = OutputStreamWriter(socket.getOutputStream(), Charsets.UTF_8)
        fun answer(line: String) { out.write(line + "\n"); out.flush() }
        while (true) {
            val line = try { input.readLine() } catch (e: Exception) { null } ?: return@use
            val cmd = line.substringBefore('\t')
            val arg = unescape(line.substringAfter('\t', ""))
            when (cmd) {
                "HELLO" -> if (refuse) { answer("REFUSED\tnot allowed"); return@use } else {
                    clients.add(arg)
                    answer("OK\t$name\tKEYBOARD,POWER,CAST\t" + apps.joinToString(","))
                }
                "KEY" -> { keys.add(arg); answer("OK") }
                "TEXT" -> { texts.add(arg); answer("OK") }
                "CAST" -> {
                    val parts = line.split('\t')
                    casts.add(Cast(parts[1], unescape(parts[2]), java.util.Base64.getDecoder().decode(parts[3])))
                    answer("OK")
                }
                "BYE" -> return@use
                else -> answer("ERROR\tunknown")
            }
        }
    }

    private fun unescape(s: String): String {
        val sb = StringBuilder()
        var i = 0
        while (i < s.length) {
            val c = s[i++]
            if (c != '\\' || i == s.length) { sb.append(c); continue }
            sb.append(when (val e = s[i++]) { 'n' -> '\n'; 't' -> '\t'; else -> e })
        }
        return sb.toString()
    }
}
