/*
 * Tests the Media tab over a LAN connection to a StandInTv. Presses on two parts of the direction
 * pad, play twice, both halves of the volume control, select and home must reach the TV as eight
 * named keys, in order. The tv is started when the test instance is constructed, and stop() closes
 * it together with the app's connection.
 */
package app.remote3

import android.os.SystemClock
import tv.stopWithTheAppsConnection
import android.view.MotionEvent
import android.view.View
import app.devices.DeviceEntry
import app.remote.RemoteTab
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.adapters.smart.LanTvAdapter
import com.bravovik.remoteforrca.onlinecontainer.types.ir.builtin.OnlineContainerIRActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tv.StandInTv
import tv.waitUntil

@RunWith(RobolectricTestRunner::class)
class OnlineMediaFragmentTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own running tv.
     */
    private val tv = StandInTv().start().pointAppHere()

    @After
    fun stop() {
        tv.stopWithTheAppsConnection()
    }

    /**
     * The event is recycled after dispatch, so it is not used again.
     */
    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        val event = MotionEvent.obtain(now, now, action, x, y, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    /**
     * A DOWN and then an UP at one point; the default point (1, 1) is inside any laid-out view.
     */
    private fun press(view: View, x: Float = 1f, y: Float = 1f) {
        touch(view, MotionEvent.ACTION_DOWN, x, y)
        touch(view, MotionEvent.ACTION_UP, x, y)
    }

    @Test
    fun padQuadrantsPlayPauseVolumeHalvesAndButtonsReachTheTv() {
        val activity = Robolectric.buildActivity(OnlineContainerIRActivity::class.java).setup().get()
        // the TV is the connection
        App.analytics = LanTvAdapter().connect(DeviceEntry("TV", "127.0.0.1", null), "phone")
        activity.onRemoteTabSelected(RemoteTab.MEDIA)
        // centerX turns positive only once the fragment has its size. The pad presses below use
        // the pad's width and height, so they have to wait for this.
        waitUntil { (activity.currentFragment() as? OnlineMediaFragment)?.centerX ?: 0f > 0f }
        val media = activity.currentFragment() as OnlineMediaFragment
        val b = media.binding!!
        val pad = b.navigationContainer
        // x=5 at half height is the left edge and maps to navigation_left. Top centre maps to
        // navigation_up. Play pressed twice is expected to send play and then pause. Volume at x=1
        // is the left half and sends vol_down, while width−1 is the right half and sends vol_up.
        val presses = listOf<() -> Unit>(
            { press(pad, 5f, pad.height / 2f) }, { press(pad, pad.width / 2f, 5f) },
            { press(b.vcrPlayContainer) }, { press(b.vcrPlayContainer) },
            { press(b.volumeContainer, 1f) }, { press(b.volumeContainer, b.volumeContainer.width - 1f) },
            { press(b.selectButton) }, { press(b.homeContainer) },
        )
        // one key at a time: the router takes the next key once the last one is sent
        presses.forEachIndexed { i, press -> press(); waitUntil { tv.keys.size > i } }
        val expected = listOf("navigation_left", "navigation_up", "media_play", "media_pause",
            "volume_vol_down", "volume_vol_up", "navigation_select", "general_home")
        assertEquals(expected, tv.keys)
    }
}
