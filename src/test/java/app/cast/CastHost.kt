package app.cast

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.devices.DeviceEntry
import app.remote.RemoteTab
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.adapters.smart.LanTvAdapter
import com.bravovik.remoteforrca.onlinecontainer.types.ir.builtin.OnlineContainerIRActivity
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * A host screen with the stand-in TV as its connection, on its Cast tab; picks go through the tiles.
 * (The IR container hosts it here: the test sets App.analytics to the TV connection itself.)
 */
object CastHost {
    private lateinit var controller: ActivityController<OnlineContainerIRActivity>

    fun open(): OnlineContainerIRActivity {
        App.analytics = LanTvAdapter().connect(DeviceEntry("Stand-in TV", "127.0.0.1", null), "phone")
        controller = Robolectric.buildActivity(OnlineContainerIRActivity::class.java).setup()
        val activity = controller.get()
        activity.onRemoteTabSelected(RemoteTab.CAST)
        idle()
        return activity
    }

    fun tap(view: View, x: Float = 1f) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 1f, 0))
    }

    /** Taps the tile and answers its picker with the uris (the picker covers the screen meanwhile). */
    fun pick(activity: Activity, tile: Int, vararg uris: Uri) {
        tap(activity.findViewById<View>(tile)!!)
        val shadow = shadowOf(activity)
        val request = shadow.nextStartedActivityForResult
        controller.pause().stop()
        val data = Intent()
        if (uris.size == 1) data.data = uris[0]
        else data.clipData = ClipData.newRawUri(null, uris[0]).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
        shadow.receiveResult(request.intent, Activity.RESULT_OK, data)
        controller.start().resume()
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Runs the main looper (and lets the app's threads work) until value gives non-null, for up to 10 s. */
    fun <T> await(value: () -> T?): T {
        repeat(200) {
            value()?.let { return it }
            idle()
            Thread.sleep(20)
        }
        return value() ?: throw AssertionError("timed out")
    }
}
