/*
 * Runs start-up from RootActivity under Robolectric with native graphics and checks where it
 * leads. Each test seeds settings, calls runStartUp to get the intent of the first screen, and
 * then builds that screen from the intent to go further: the picker, the IR host, a search and
 * connection to a local TV, or a missing ads.xml. pickARemote and remoteKeys carry the first-run
 * path from the picker to a pressed key, which is checked either by ConsumerIrShadow's stored
 * pattern or by the keys a StandInTv receives. The screen start-up opens depends on the saved
 * session state, a remembered remote, a saved device and the auto connect setting.
 */
package com.bravovik.remoteforrca.startup

import android.app.Activity
import android.content.Intent
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import app.prefs.PrefsStore
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.onlinecontainer.types.ir.input.OnlineContainerIRInputActivity
import com.bravovik.remoteforrca.search.SearchActivityNew
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.doReturn
import org.mockito.Mockito.doThrow
import org.mockito.Mockito.mock
import org.mockito.Mockito.spy
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import startup.StartupLauncher
import android.view.View
import android.widget.RelativeLayout
import app.devices.DeviceEntry
import app.remote2.RemoteControlFragment
import app.remote.RemoteTab
import app.navigation.AdActivity
import org.junit.After
import app.storage.DeviceStore
import com.bravovik.remoteforrca.R
import com.bravovik.remoteforrca.adapters.smart.SmartConnection
import com.bravovik.remoteforrca.connect.ConnectionActivity
import com.bravovik.remoteforrca.onlinecontainer.types.smart.SmartOnlineContainerActivity
import com.bravovik.remoteforrca.onlinecontainer.types.ir.builtin.OnlineContainerIRActivity
import com.bravovik.remoteforrca.remoteselect.RemoteSelectActivity
import infrared.ConsumerIrShadow
import org.robolectric.annotation.Config
import tv.StandInTv
import tv.stopWithTheAppsConnection
import tv.await
import tv.waitUntil
import java.io.File
import java.io.IOException

/**
 * Starts the app from its launcher and follows start-up to the first real screen. The README's
 * start command runs startUpReachesTheFirstScreen, which also draws that screen to a PNG.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppRun {

    private val prefs get() = (App.settings as PrefsStore).prefs

    @After
    fun noConnection() {
        // App.analytics holds the smart connection after a connecting test, and clearing it keeps
        // the next test unconnected.
        App.analytics = null
    }

    @Test
    fun startUpReachesTheFirstScreen() {
        val next = runStartUp()
        // The screen class is loaded by name from the intent, so whichever screen start-up chose
        // is the one built.
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        println("Reached screen: ${screen.javaClass.name}")
        println("Settings written by start-up: ${prefs.all.toSortedMap()}")
        val root = screen.window.decorView
        // Both sizes are kept at 1 or more, since Bitmap.createBitmap rejects a zero width or
        // height.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory and points into target.
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        // No IR emitter here and a smart app: the start state is SMART, and with no remote restored
        // the remote picker comes first. Each ad node of main/ads.xml is stored under ADS_<tag>.
        assertEquals(RemoteSelectActivity::class.java.name, next.component!!.className)
        assertEquals("SMART", prefs.getString("curr_session_state_name", null))
        assertEquals("ca-app-pub-0000000000000000/0000000002", prefs.getString("ADS_inter_online", null))
        assertEquals("ca-app-pub-0000000000000000~0000000003", prefs.getString("ADS_app_id", null))
        assertTrue(prefs.contains("ADS_banner_online_container"))
    }

    @Test
    fun savedStateIsKeptOnlyWhileAllowed() {
        // A remembered remote plus a saved INPUT state sends start-up to
        // OnlineContainerIRInputActivity.
        rememberedRemote().putString("curr_session_state_name", "INPUT").commit()
        assertEquals(OnlineContainerIRInputActivity::class.java.name, runStartUp().component!!.className)
        // Without an emitter IR is not allowed, so a saved IR gives way to the default.
        prefs.edit().putString("curr_session_state_name", "IR").commit()
        runStartUp()
        // Start-up rewrites the saved state to SMART.
        assertEquals("SMART", prefs.getString("curr_session_state_name", null))
    }

    @Test
    fun aRestartWithASavedTvConnectsToItAndWithAutoConnectOffSearches() {
        // A local TV the app is pointed at, saved as a known device together with its mac.
        val tv = StandInTv("Bedroom TV").start().pointAppHere()
        DeviceStore.save(DeviceEntry("Bedroom TV", "127.0.0.1", tv.mac))
        rememberedRemote().commit()
        // Start-up's intent goes to ConnectionActivity, which connects to the saved TV.
        val connection = Robolectric.buildActivity(ConnectionActivity::class.java, runStartUp()).setup().get()
        val opened = await { shadowOf(connection).nextStartedActivity }
        assertEquals(SmartOnlineContainerActivity::class.java.name, opened.component!!.className)
        // The connection built is a SmartConnection to the saved TV by its name.
        assertEquals("Bedroom TV", (App.analytics as SmartConnection).device.deviceName)
        tv.stopWithTheAppsConnection()
        // With auto connect off, the saved TV is not connected and start-up searches instead.
        prefs.edit().putBoolean("auto_connect_on", false).commit()
        assertEquals(SearchActivityNew::class.java.name, runStartUp().component!!.className)
    }

    /**
     * Returns the uncommitted editor so that callers can add keys before committing.
     */
    private fun rememberedRemote() =
        prefs.edit().putString("last_used_remote_name", "slim_box").putString("last_used_remote_category", "box")

    /** The first-run picker start-up opened: the first remote is picked; gives the screen the pick opens. */
    private fun pickARemote(first: Intent): Intent {
        assertEquals(RemoteSelectActivity::class.java.name, first.component!!.className)
        val picker = Robolectric.buildActivity(RemoteSelectActivity::class.java, first).setup().get()
        // Both thumbnails must load before the list's children can be clicked, and tag 0 is the
        // first remote.
        waitUntil { picker.remoteSelectAdapter!!.thumbnails.size == 2 }
        val list = picker.remotesRV
        (0 until list.childCount).map { list.getChildAt(it).findViewById<View>(R.id.imageView)!! }.first { it.tag == 0 }.performClick()
        // The pick starts the next screen, and that screen's intent is returned.
        return shadowOf(picker).nextStartedActivity
    }

    /** The host's Remote tab, once the picked remote's keys are on it. */
    private fun remoteKeys(host: AdActivity): RelativeLayout {
        // Selecting the Remote tab puts RemoteControlFragment in place, and idling lets that
        // change run.
        host.onRemoteTabSelected(RemoteTab.REMOTE)
        shadowOf(Looper.getMainLooper()).idle()
        val keys = { (host.currentFragment() as RemoteControlFragment).binding!!.btnsContainer as RelativeLayout }
        waitUntil { keys().childCount > 0 }
        return keys()
    }

    @Test
    @Config(shadows = [ConsumerIrShadow::class])
    fun aFirstRunInIrStatePicksARemoteWhoseKeysTransmit() {
        val next = pickARemote(runStartUp())
        assertEquals(OnlineContainerIRActivity::class.java.name, next.component!!.className)
        val keys = remoteKeys(Robolectric.buildActivity(OnlineContainerIRActivity::class.java, next).setup().get())
        // Cleared first so that only this click's transmission counts.
        ConsumerIrShadow.pattern = null
        keys.getChildAt(0).performClick()
        waitUntil { ConsumerIrShadow.pattern != null }
    }

    @Test
    fun aFirstRunInSmartStatePicksARemoteThenSearchesConnectsAndTheRemotesKeysReachTheTv() {
        val tv = StandInTv("Living room TV").start().pointAppHere()
        val next = pickARemote(runStartUp())
        // In SMART state the pick leads to device search.
        assertEquals(SearchActivityNew::class.java.name, next.component!!.className)
        val search = Robolectric.buildActivity(SearchActivityNew::class.java, next).setup().get()
        waitUntil { search.availableDevicesListAdapter.itemCount > 0 }
        val rv = search.binding.availableDevicesRV
        // Measured and laid out so that the first device's view holder exists to be clicked.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 1000)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val connection = Robolectric.buildActivity(ConnectionActivity::class.java, shadowOf(search).nextStartedActivity).setup().get()
        val opened = await { shadowOf(connection).nextStartedActivity }
        assertEquals(SmartOnlineContainerActivity::class.java.name, opened.component!!.className)
        val keys = remoteKeys(Robolectric.buildActivity(SmartOnlineContainerActivity::class.java, opened).setup().get())
        keys.getChildAt(0).performClick()
        waitUntil { tv.keys.isNotEmpty() }
        // The TV received exactly the pressed key's tag.
        assertEquals(listOf(keys.getChildAt(0).tag), tv.keys)
        tv.stopWithTheAppsConnection()
    }

    @Test
    fun missingAdsXmlStopsStartUp() {
        // A spy lets the assets be swapped for a mock whose open of main/ads.xml throws.
        val root = spy(Robolectric.buildActivity(RootActivity::class.java).get())
        val assets = mock(AssetManager::class.java)
        doThrow(IOException()).`when`(assets).open("main/ads.xml")
        doReturn(assets).`when`(root).assets
        val error = runCatching { runBlocking { StartupLauncher(root).launch() } }.exceptionOrNull()
        // Start-up fails with this message instead of going on.
        assertEquals("ERROR: Couldn't find the ads.xml file!", error?.message)
    }
}
