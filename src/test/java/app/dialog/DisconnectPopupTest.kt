/*
 * Connects to a StandInTv, builds the disconnect popup on the main dispatcher and confirms it. The
 * positive button must clear both App.analytics and App.config, detach the popup and close the LAN
 * connection.
 */
package app.dialog

import tv.idle
import tv.tap
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.bindings.DialogCentralChoiceBinding
import app.devices.DeviceEntry
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.adapters.smart.LanTvAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tv.StandInTv
import java.util.concurrent.RejectedExecutionException

@RunWith(RobolectricTestRunner::class)
class DisconnectPopupTest {
    @Test
    fun disconnectClosesTheConnection() {
        val tv = StandInTv().start().pointAppHere()
        val connection = LanTvAdapter().connect(DeviceEntry("Living room", "127.0.0.1", null), "phone")
        App.analytics = connection
        // The device is stored as App.config, and its name is expected to appear in the popup's
        // title.
        App.config = connection.device
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val root = ConstraintLayout(activity)
        activity.setContentView(root)
        // Built inside Dispatchers.Main.immediate because the popup creates views; runBlocking
        // returns the finished dialog.
        val dialog = runBlocking { withContext(Dispatchers.Main.immediate, disconnectPopupCoroutine(activity)) }
        dialog.show(root)
        idle(2000)
        val b = dialog.binding as DialogCentralChoiceBinding
        assertTrue(b.titleTV.text.contains("Living room"))
        tap(b.positiveBtn)
        idle(2000)
        assertNull(App.analytics)
        assertNull(App.config)
        assertNull(dialog.parent)
        // Closed: nothing more goes out on it.
        assertThrows(RejectedExecutionException::class.java) { connection.transmitPattern(activity, "home") {} }
        tv.stop()
    }
}
