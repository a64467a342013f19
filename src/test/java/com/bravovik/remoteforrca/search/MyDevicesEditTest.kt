/*
 * Checks that SearchActivityNew's edit mode renames one saved device and removes another, and that
 * both changes persist in DeviceStore and show again after a restart.
 */
package com.bravovik.remoteforrca.search

import android.os.Looper
import app.devices.DeviceEntry
import app.storage.DeviceStore
import app.strip.TitleHolder
import com.bravovik.remoteforrca.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyDevicesEditTest {
    @After
    fun clear() {
        // The search properties are cleared after the test so later tests start without them.
        System.clearProperty("smarttv.host")
        System.clearProperty("smarttv.port")
    }

    /**
     * Idles the main looper for 500 ms so list and edit-mode updates are applied.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    @Test
    fun aSavedDeviceIsRenamedAndAnotherRemovedForGood() {
        // The search is pointed at these values before building the activity so it finds no TV,
        // leaving only the two saved devices in the list.
        System.setProperty("smarttv.host", "127.0.0.1")
        System.setProperty("smarttv.port", "9")
        DeviceStore.save(DeviceEntry("TV A", "10.0.0.2", null))
        DeviceStore.save(DeviceEntry("TV B", "10.0.0.3", null))
        val activity = Robolectric.buildActivity(SearchActivityNew::class.java).setup().get()
        settle()
        val rv = activity.binding.myDevicesRV
        // Reads the binding of the laid-out row at position i, rows being in save order.
        fun row(i: Int) = (rv.findViewHolderForLayoutPosition(i) as TitleHolder).binding

        activity.binding.editTV.performClick()
        settle()
        // In edit mode the edit button reads done.
        assertEquals(activity.getString(R.string.done), activity.binding.editTV.text)
        row(0).titleET.setText("Living room")
        // The new name is committed when the field loses focus, so the focus listener is called
        // with false directly.
        row(0).titleET.onFocusChangeListener.onFocusChange(row(0).titleET, false)
        // The second row's action button removes TV B.
        row(1).actionButton.performClick()
        settle()
        activity.binding.editTV.performClick()
        settle()
        assertEquals("Living room", row(0).titleTV.text.toString())
        // Leaving edit mode shows the new title and a single row.
        assertEquals(1, activity.myDevicesListAdapter.itemCount)

        val restarted = Robolectric.buildActivity(SearchActivityNew::class.java).setup().get()
        assertEquals(listOf("Living room"), restarted.myDevicesListAdapter.devices.map { it.deviceName })
        assertEquals("10.0.0.2", DeviceStore.findDevice("Living room")!!.ipAddress)
        assertEquals(null, DeviceStore.findDevice("TV B"))
    }
}
