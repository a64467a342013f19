/*
 * Opens the apps tab with the TV as the connection and waits until its two apps are listed. It
 * checks that they appear in sorted order and that tapping the second one sends app_youtube to the
 * TV. The TV is started for the test instance and stopped afterwards together with the app's
 * connection.
 */
package app.ui.appselection

import android.widget.TextView
import tv.stopWithTheAppsConnection
import androidx.recyclerview.widget.RecyclerView
import app.devices.DeviceEntry
import app.remote.RemoteTab
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.R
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
class AppSelectionFragmentTest {
    private val tv = StandInTv().start().pointAppHere()

    @After
    fun stop() {
        tv.stopWithTheAppsConnection()
    }

    @Test
    fun theTvsAppsAreListedSortedAndAPickLaunchesIt() {
        val activity = Robolectric.buildActivity(OnlineContainerIRActivity::class.java).setup().get()
        // the TV is the connection
        App.analytics = LanTvAdapter().connect(DeviceEntry("TV", "127.0.0.1", null), "phone")
        activity.onRemoteTabSelected(RemoteTab.APPS)
        // Waiting for exactly two children means both rows are bound before their texts are read
        // by index.
        waitUntil { activity.findViewById<RecyclerView>(R.id.allAppsRV)?.childCount == 2 }
        val list = activity.findViewById<RecyclerView>(R.id.allAppsRV)!!
        assertEquals(listOf("Netflix", "YouTube"), (0..1).map { (list.getChildAt(it) as TextView).text.toString() })

        list.getChildAt(1).performClick()
        waitUntil { tv.keys.isNotEmpty() }
        assertEquals(listOf("app_youtube"), tv.keys)
    }
}
