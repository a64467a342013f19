/*
 * Drives SmartOnlineContainerActivity connected to a StandInTv through LanTvAdapter, checking that
 * the top bar's actions reach the TV and that a dropped link is restored. pickAction connects,
 * waits for the activity's connected state, opens the actions list and taps a row; the TV records
 * texts, keys and clients so the tests can read what arrived. The TV is stopped after each test.
 */
package com.bravovik.remoteforrca.onlinecontainer.types.smart

import app.bindings.SmartBinding
import tv.stopWithTheAppsConnection
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.adapters.smart.LanTvAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.StandInTv
import tv.waitUntil
import ui.actions.QuickInputDialog

@RunWith(RobolectricTestRunner::class)
class SmartOnlineContainerActivityTest {
    private val tv = StandInTv().start().pointAppHere()

    @After
    fun stop() {
        tv.stopWithTheAppsConnection()
    }

    /** The host connected to the stand-in TV: the top bar's actions button lists what the TV announced; row is picked. */
    private fun pickAction(row: Int): SmartOnlineContainerActivity {
        // The connection is made and put in App.analytics before the activity is built, so the
        // activity starts on it.
        App.analytics = LanTvAdapter().connect(app.devices.DeviceEntry("TV", "127.0.0.1", null), "phone")
        val activity = Robolectric.buildActivity(SmartOnlineContainerActivity::class.java).setup().get()
        waitUntil { activity.state.isConnected }
        // Reaching the connected state must not have opened any other screen.
        assertNull(shadowOf(activity).nextStartedActivity)
        activity.topBar().binding.actionsContainer.performClick()
        val list = activity.binding.topBarRV
        // The list is measured and laid out by hand so its view holders exist and the row can be
        // clicked.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        // The TV announced two actions: row 0 opens the keyboard dialog and row 1 sends power.
        assertEquals(2, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        return activity
    }

    @Test
    fun textTypedInTheKeyboardFieldReachesTheTv() {
        val activity = pickAction(0)
        val dialog = activity.currentDialog() as QuickInputDialog
        (dialog.binding as SmartBinding).inputET.setText("hello")
        // Text typed in the dialog is sent as text, not keys, so the TV's key list stays empty.
        waitUntil { tv.texts.lastOrNull() == "hello" }
        assertTrue(tv.keys.isEmpty())
    }

    @Test
    fun thePowerRowSendsTheTvsPowerKey() {
        pickAction(1)
        waitUntil { tv.keys.isNotEmpty() }
        // The power row sends exactly one key, general_power.
        assertEquals(listOf("general_power"), tv.keys)
    }

    @Test
    fun aTvThatDroppedTheLinkIsReconnectedAndTheUserTold() {
        App.analytics = LanTvAdapter().connect(app.devices.DeviceEntry("TV", "127.0.0.1", null), "phone")
        val activity = Robolectric.buildActivity(SmartOnlineContainerActivity::class.java).setup().get()
        waitUntil { activity.state.isConnected }
        // The TV drops its clients, so the next command finds the link gone.
        tv.dropClients()
        activity.performAction(app.keyhandler.KeyCommand("navigation_up"), app.purchase.ButtonStyle.KEYBOARD_TYPE, null)
        // Waits until the TV has seen a second client and a toast has appeared, then checks that
        // the toast says reconnected.
        waitUntil { tv.clients.size == 2 && org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(com.bravovik.remoteforrca.R.string.reconnected), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        activity.performAction(app.keyhandler.KeyCommand("navigation_down"), app.purchase.ButtonStyle.KEYBOARD_TYPE, null)
        // A command after the reconnection reaches the TV over the new link.
        waitUntil { tv.keys.contains("navigation_down") }
    }
}
