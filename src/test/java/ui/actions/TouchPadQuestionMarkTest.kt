package ui.actions

import android.os.SystemClock
import android.view.MotionEvent
import app.remote.RemoteTab
import app.ui.TouchPadFragment
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.onlinecontainer.features.touchpad.TouchPadSurfaceView
import com.bravovik.remoteforrca.onlinecontainer.types.ir.builtin.OnlineContainerIRActivity
import e8.ConnectedIrTransmitter
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import states.InputType
import states.TimeSpan
import tv.waitUntil

@RunWith(RobolectricTestRunner::class)
class TouchPadQuestionMarkTest {
    /** DispatchRunnable 27 gives the pad's "?" its touch; ActionDispatcher 23 shows the instruction pages. */
    @Test
    fun questionMarkShowsTheInstructionPages() {
        TimeSpan.setStartupState(InputType.IR)
        App.analytics = ConnectedIrTransmitter()
        val activity = Robolectric.buildActivity(OnlineContainerIRActivity::class.java).setup().get()
        activity.onRemoteTabSelected(RemoteTab.TOUCH_PAD)
        waitUntil { ((activity.currentFragment() as? TouchPadFragment)?.binding?.touchPadView as TouchPadSurfaceView?)?.callback != null }
        val fragment = activity.currentFragment() as TouchPadFragment
        val now = SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            fragment.binding!!.actionTV.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1f, 1f, 0))
        }
        assertNotNull(fragment.findInstructionView())
        App.analytics = null
    }
}
