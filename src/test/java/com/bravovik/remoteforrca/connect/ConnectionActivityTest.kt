/*
 * Exercises ConnectionActivity against a StandInTv started for each test and pointed to by the
 * app, checking what the activity leaves behind: the chosen connection in App.analytics, the input
 * state, the saved device list and the next screen. The TV's refuse and awake switches steer each
 * test down the refused, retry or wake-up path. App.config holds the device to connect to and must
 * be set before the activity is built, since it starts connecting at setup.
 */
package com.bravovik.remoteforrca.connect

import android.view.View
import tv.stopWithTheAppsConnection
import android.widget.TextView
import android.widget.ViewFlipper
import app.devices.DeviceEntry
import app.storage.DeviceStore
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.R
import com.bravovik.remoteforrca.adapters.smart.SmartConnection
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import states.InputType
import states.TimeSpan
import tv.StandInTv
import tv.waitUntil

@RunWith(RobolectricTestRunner::class)
class ConnectionActivityTest {
    /**
     * JUnit builds a new test instance per test, so every test gets a freshly started TV.
     */
    private val tv = StandInTv("Bedroom TV").start().pointAppHere()

    @After
    fun stop() {
        tv.stopWithTheAppsConnection()
    }

    @Test
    fun connectingSavesTheTvAndOpensTheSmartContainer() {
        // Passing the TV's MAC makes the device saveable with that address, as the final checks
        // confirm.
        App.config = DeviceEntry("Bedroom TV", "127.0.0.1", tv.mac)
        val controller = Robolectric.buildActivity(ConnectionActivity::class.java).setup()
        // Connection runs asynchronously, so the test waits until the activity starts its next
        // screen.
        waitUntil { shadowOf(controller.get()).nextStartedActivity != null }
        assertTrue(App.analytics is SmartConnection)
        // A successful connection switches the input state to SMART and saves the TV under its
        // name.
        assertEquals(InputType.SMART, TimeSpan.currentState())
        assertEquals(listOf("Bedroom TV"), DeviceStore.names())
        assertEquals(tv.mac, DeviceStore.findDevice("Bedroom TV")!!.macAddress)
        assertTrue(controller.get().isFinishing)
    }

    /** The connection screen after the TV refused: its failure page is shown. */
    private fun refusedScreen(): ConnectionActivity {
        tv.refuse = true
        // No MAC is given here, so the refusal path cannot depend on one.
        App.config = DeviceEntry("Bedroom TV", "127.0.0.1", null)
        val activity = Robolectric.buildActivity(ConnectionActivity::class.java).setup().get()
        waitUntil { (activity.binding.flipperHolder as ViewFlipper).displayedChild == 1 }
        return activity
    }

    @Test
    fun aRefusedConnectionShowsWhyAndCancelLeaves() {
        val activity = refusedScreen()
        assertEquals(activity.getString(R.string.connection_refused), activity.binding.failTv.text)
        // A refused connection leaves no connection in App.analytics and saves no device.
        assertNull(App.analytics)
        assertTrue(DeviceStore.names().isEmpty())

        activity.binding.cancelBtn.performClick()
        // Cancel clears the chosen device and closes the screen.
        assertNull(App.config)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun tryAgainAfterARefusalOpensTheSmartHostOnceTheTvAccepts() {
        val activity = refusedScreen()
        // The refusal is lifted before retrying, so the retry's connection succeeds and starts the
        // next screen.
        tv.refuse = false
        activity.binding.retryBtn.performClick()
        waitUntil { shadowOf(activity).nextStartedActivity != null }
        assertTrue(App.analytics is SmartConnection)
    }

    @Test
    fun aSleepingSavedTvGetsTheMagicPacketsWakesAndIsConnected() {
        // A sleeping TV with a known MAC makes the activity show the waking-up status and send
        // wake packets; the test expects exactly 2 before the connection succeeds.
        tv.awake = false
        App.config = DeviceEntry("Bedroom TV", "127.0.0.1", tv.mac)
        val activity = Robolectric.buildActivity(ConnectionActivity::class.java).setup().get()
        waitUntil { (activity.binding.statusTv as TextView).text.startsWith(activity.getString(R.string.waking_up)) }
        waitUntil { shadowOf(activity).nextStartedActivity != null }
        assertEquals(2, tv.wakePackets)
        assertTrue(App.analytics is SmartConnection)
    }
}
