/*
 * Sends touch pad gestures to a TV reached through the LAN adapter and checks the key names it
 * receives. In IR mode it then checks that a swipe, a tap and a media key each transmit their own
 * pattern. A new TV is started for every test instance and stopped afterwards together with the
 * app's connection. Both tests wait after each gesture until its key is out, because the key
 * router takes the next key only once the last one is sent.
 */
package app.ui

import android.os.SystemClock
import tv.stopWithTheAppsConnection
import android.view.MotionEvent
import app.devices.DeviceEntry
import app.remote.RemoteTab
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.adapters.smart.LanTvAdapter
import com.bravovik.remoteforrca.onlinecontainer.features.touchpad.TouchPadSurfaceView
import com.bravovik.remoteforrca.onlinecontainer.types.ir.builtin.OnlineContainerIRActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config
import infrared.ConsumerIrShadow
import app.remote3.OnlineMediaFragment
import com.bravovik.remoteforrca.startup.startIrHostFromLauncher
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tv.StandInTv
import tv.waitUntil

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ConsumerIrShadow::class])
class TouchPadFragmentTest {
    private val tv = StandInTv().start().pointAppHere()

    @After
    fun stop() {
        tv.stopWithTheAppsConnection()
    }

    /** One event with a finger at each point. */
    private fun event(action: Int, vararg points: Pair<Float, Float>): MotionEvent {
        val now = SystemClock.uptimeMillis()
        val props = Array(points.size) { MotionEvent.PointerProperties().apply { id = it } }
        val coords = Array(points.size) { MotionEvent.PointerCoords().apply { x = points[it].first; y = points[it].second } }
        // Pointer ids run from 0 to n − 1 and the down time equals the event time, so one call can
        // describe a multi-finger move. The remaining arguments leave meta state, buttons, device,
        // edge flags, source and flags at 0, with precision 1.
        return MotionEvent.obtain(now, now, action, points.size, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
    }

    @Test
    fun swipesTapTwoFingersAndLongPressReachTheTv() {
        val activity = Robolectric.buildActivity(OnlineContainerIRActivity::class.java).setup().get()
        // the TV is the connection
        App.analytics = LanTvAdapter().connect(DeviceEntry("TV", "127.0.0.1", null), "phone")
        activity.onRemoteTabSelected(RemoteTab.TOUCH_PAD)
        waitUntil { ((activity.currentFragment() as? TouchPadFragment)?.binding?.touchPadView as TouchPadSurfaceView?)?.callback != null }
        val surface = (activity.currentFragment() as TouchPadFragment).binding!!.touchPadView as TouchPadSurfaceView
        // The gestures map in order to the keys asserted below. y 400 to 150 is navigation_up, x
        // 300 to 50 is navigation_left, a touch without movement is navigation_select, and the
        // two-finger upward move is volume_vol_up.
        val gestures = listOf(
            listOf(event(MotionEvent.ACTION_DOWN, 100f to 400f), event(MotionEvent.ACTION_MOVE, 100f to 150f), event(MotionEvent.ACTION_UP, 100f to 150f)),
            listOf(event(MotionEvent.ACTION_DOWN, 300f to 200f), event(MotionEvent.ACTION_MOVE, 50f to 200f), event(MotionEvent.ACTION_UP, 50f to 200f)),
            listOf(event(MotionEvent.ACTION_DOWN, 100f to 100f), event(MotionEvent.ACTION_UP, 100f to 100f)),
            listOf(event(MotionEvent.ACTION_DOWN, 100f to 400f), event(MotionEvent.ACTION_MOVE, 100f to 150f, 150f to 150f),
                event(MotionEvent.ACTION_UP, 100f to 150f)),
        )
        // one gesture at a time: the router takes the next key once the last one is sent
        gestures.forEachIndexed { i, events -> events.forEach { surface.onTouchEvent(it) }; waitUntil { tv.keys.size > i } }
        // a press held half a second without moving
        surface.onTouchEvent(event(MotionEvent.ACTION_DOWN, 100f to 100f))
        // The fifth key, general_back, must arrive while the finger is still down, so the held
        // press itself sends it, not its release.
        waitUntil { tv.keys.size > 4 }
        surface.onTouchEvent(event(MotionEvent.ACTION_UP, 100f to 100f))
        assertEquals(listOf("navigation_up", "navigation_left", "navigation_select", "volume_vol_up", "general_back"), tv.keys)
    }

    @Test
    fun inIrModeASwipeATapAndAMediaKeyGoOutAsTheBundledRemotesCodes() {
        App.settings.putString("last_used_remote_name", "slim_box")
        App.settings.putString("last_used_remote_category", "box")
        val activity = startIrHostFromLauncher()
        activity.onRemoteTabSelected(RemoteTab.TOUCH_PAD)
        waitUntil { ((activity.currentFragment() as? TouchPadFragment)?.binding?.touchPadView as TouchPadSurfaceView?)?.callback != null }
        val surface = (activity.currentFragment() as TouchPadFragment).binding!!.touchPadView as TouchPadSurfaceView
        val sent = mutableListOf<List<Int>>()
        // one key at a time: the router takes the next key once the last one is sent
        fun transmits(action: () -> Unit) {
            // Clearing the captured pattern first means the wait below sees only this action's
            // transmission. Waiting for keyRouter.enabled lets the next action's key be taken.
            ConsumerIrShadow.pattern = null
            action()
            waitUntil { ConsumerIrShadow.pattern != null && activity.keyRouter.enabled }
            sent += ConsumerIrShadow.pattern!!.toList()
        }
        // A downward swipe from y 100 to 350 comes first, then a tap, then the media tab's play
        // control, each sent as a code of the last-used slim_box remote.
        transmits {
            listOf(event(MotionEvent.ACTION_DOWN, 100f to 100f), event(MotionEvent.ACTION_MOVE, 100f to 350f),
                event(MotionEvent.ACTION_UP, 100f to 350f)).forEach(surface::onTouchEvent)
        }
        transmits { listOf(event(MotionEvent.ACTION_DOWN, 100f to 100f), event(MotionEvent.ACTION_UP, 100f to 100f)).forEach(surface::onTouchEvent) }
        activity.onRemoteTabSelected(RemoteTab.MEDIA)
        waitUntil { (activity.currentFragment() as? OnlineMediaFragment)?.binding != null }
        val play = (activity.currentFragment() as OnlineMediaFragment).binding!!.vcrPlayContainer
        transmits { listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { play.dispatchTouchEvent(event(it, 1f to 1f)) } }
        // Three distinct patterns show that each action sent a different code.
        assertEquals(3, sent.distinct().size)
    }
}
