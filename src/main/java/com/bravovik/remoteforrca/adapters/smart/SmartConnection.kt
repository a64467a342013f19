/*
 * Sends remote commands to a connected TV and serves the host screen's tabs and top bar items.
 * Every send runs on a single background thread: it writes one line, then blocks until the TV
 * replies before the next line goes out, so each reply matches its request. Any failed exchange
 * marks the link as broken and posts AdapterDisconnected on the adapter. close queues BYE behind
 * any pending sends and then stops the thread.
 */
package com.bravovik.remoteforrca.adapters.smart

import android.content.Context
import app.device.DeviceBase
import app.remote.RemoteTab
import capabilities.Capability
import app.slideshow.model.ItemListSource
import java.io.BufferedReader
import java.io.IOException
import java.io.Writer
import java.net.Socket
import java.util.concurrent.Executors
import status.AdapterDisconnected

/**
 * An open link to one TV (what App.analytics holds while connected). Keys and text go out one at a
 * time on its own thread; a failed send marks the adapter disconnected.
 */
class SmartConnection(
    val adapter: SmartAdapter,
    val device: DeviceBase,
    private val socket: Socket,
    private val reader: BufferedReader,
    private val writer: Writer,
    val capabilities: List<String>,
    private val apps: List<app.list.GenericListItem> = emptyList(),
) : ItemListSource() {
    /**
     * Having a single thread keeps the lines in order and ensures that only one reply is awaited
     * at a time.
     */
    private val sender = Executors.newSingleThreadExecutor()
    /** Set once a send failed: the link is lost and has to be opened again. */
    @Volatile
    var broken = false
    /** The host screen's tabs a networked TV serves: everything goes through its keys; Cast when it takes casts. */
    private val sections = arrayListOf<Any>(RemoteTab.REMOTE, RemoteTab.TOUCH_PAD, RemoteTab.MEDIA).apply {
        // Cast goes second, giving REMOTE, CAST, TOUCH_PAD, MEDIA; the Apps tab, when present, is
        // added after these.
        if ("CAST" in capabilities) add(1, RemoteTab.CAST)
    }

    /** The top bar capabilities the TV announced. */
    private val items = ArrayList<Any>(Capability.entries.filter { it.name in capabilities })

    init {
        // a TV with apps also has the Apps tab
        if (apps.isNotEmpty()) sections.add(RemoteTab.APPS)
    }

    override fun getSections(): ArrayList<*> = sections

    override fun getApps(): List<app.list.GenericListItem> = apps

    /**
     * Items match on enum names, not keys, and keep enum order, so announced POWER,KEYBOARD gives
     * KEYBOARD then POWER.
     */
    override fun getItems(): ArrayList<*> = items

    /**
     * The key is escaped so that it stays a single protocol field.
     */
    override fun transmitPattern(context: Context, key: String, onSent: (Exception?) -> Unit) =
        send("KEY\t" + LanTvAdapter.escape(key), onSent)

    override fun sendText(context: Context, text: String, onSent: (Exception?) -> Unit) =
        send("TEXT\t" + LanTvAdapter.escape(text), onSent)

    /** The item's bytes go inline: CAST, the kind, its name and the bytes in Base64. */
    override fun castItem(context: Context, kind: String, link: String, onSent: (Exception?) -> Unit) {
        val uri = android.net.Uri.parse(link)
        // The whole item is read into memory on the caller's thread; a read failure goes to onSent
        // without marking the link as broken.
        val bytes = try {
            context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: throw IOException("nothing at $link")
        } catch (e: Exception) {
            onSent(e)
            return
        }
        val name = LanTvAdapter.escape(uri.lastPathSegment ?: "item")
        // NO_WRAP keeps the Base64 text free of line breaks, so the whole item stays on one
        // protocol line.
        send("CAST\t" + kind + "\t" + name + "\t" + android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP), onSent)
    }

    private fun send(line: String, onSent: (Exception?) -> Unit) {
        sender.execute {
            val error = try {
                writer.write(line + "\n")
                writer.flush()
                val reply = reader.readLine()
                // A null reply, which means the stream has ended, fails this check in the same way
                // as a wrong answer.
                if (reply != "OK") throw IOException("the TV answered: $reply")
                null
            } catch (e: Exception) {
                // Any failure, including a read timeout, marks the link as lost.
                broken = true
                adapter.status.postValue(AdapterDisconnected)
                e
            }
            // onSent runs on the sender thread in both cases, so UI work must be moved to the main
            // thread.
            onSent(error)
        }
    }

    /**
     * Sends after close are refused by the executor, which throws a RejectedExecutionException.
     */
    fun close() {
        sender.execute {
            runCatching {
                writer.write("BYE\n")
                writer.flush()
            }
            // The socket is closed even if writing BYE failed.
            runCatching { socket.close() }
        }
        // shutdown still lets queued sends and the BYE task finish.
        sender.shutdown()
    }
}
