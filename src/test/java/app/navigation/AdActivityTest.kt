/*
 * Tests the host activity's top bar and start-up. Clicking the title opens topBarRV with one row
 * per RemoteTab. Picking a row changes the title, the shown fragment class from
 * AdActivity.tabScreens, and the session state. The settings button starts SettingsActivity.
 * Start-up through RootActivity leads to a host whose top bar is visible and whose first tab is
 * shown. Each step is followed by idle(), so that work posted to the main looper runs.
 */
package app.navigation

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.prefs.PrefsStore
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.startup.RootActivity
import app.remote.RemoteTab
import com.bravovik.remoteforrca.R
import com.bravovik.remoteforrca.onlinecontainer.types.ir.builtin.OnlineContainerIRActivity
import com.bravovik.remoteforrca.settings.SettingsActivity
import com.bravovik.remoteforrca.topbar.TopBarView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdActivityTest {

    /**
     * Moves the paused main looper's clock forward one second and runs every task that is due by
     * then, including delayed ones.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun tabsListSwitchesTitleAndSettingsOpens() {
        val activity = Robolectric.buildActivity(OnlineContainerIRActivity::class.java).setup().get()
        idle()
        val bar = activity.topBar()
        assertEquals(activity.getString(R.string.remote), bar.binding.titleTV.text.toString())

        // The host opens on RemoteTab.REMOTE.
        assertEquals(AdActivity.tabScreens[RemoteTab.REMOTE], activity.currentFragment()!!.javaClass)
        // Every tab is picked once, from the last enum value to the first, and the list is
        // reopened before each pick.
        for (tab in RemoteTab.values().reversed()) {
            bar.binding.titleInnerContainer.performClick()
            idle()
            val list = activity.binding.topBarRV
            // A RecyclerView has no child holders until it is measured and laid out. Measuring
            // with 0 (UNSPECIFIED) and laying out at 1000x2000 gives every row a holder, so the
            // lookup below finds each tab.
            list.measure(0, 0)
            list.layout(0, 0, 1000, 2000)
            assertEquals(RemoteTab.values().size, list.adapter!!.itemCount)
            // The row at tab.ordinal is expected to be that tab, so the adapter follows enum
            // order.
            list.findViewHolderForAdapterPosition(tab.ordinal)!!.itemView.performClick()
            idle()
            // tab.pos is used as the string resource id of the tab's title.
            assertEquals(activity.getString(tab.pos), bar.binding.titleTV.text.toString())
            assertEquals(AdActivity.tabScreens[tab], activity.currentFragment()!!.javaClass)
            assertEquals(tab, activity.getSession()!!.state)
        }

        val settings = bar.binding.settingsContainer
        val t = SystemClock.uptimeMillis()
        settings.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // The UP comes 50 ms after the DOWN, which completes a tap on the settings container.
        settings.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        // nextStartedActivity takes the most recently started intent off the shadow's record.
        val next: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, next.component!!.className)
        // getIntExtra falls back to 0 when the extra is missing, so a missing sender_tag fails
        // this check.
        assertEquals(2, next.getIntExtra("sender_tag", 0))
    }

    @Test
    fun startUpOpensTheHostWithItsTopBar() {
        (App.settings as PrefsStore).prefs.edit().putString("curr_session_state_name", "INPUT").putString("last_used_remote_name", "slim_box")
            .putString("last_used_remote_category", "box").commit()
        val root = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        var next: Intent? = null
        // Start-up may need many looper rounds before it starts the host, so the loop polls for up
        // to 20 s of wall-clock time.
        val deadline = System.currentTimeMillis() + 20_000
        while (next == null && System.currentTimeMillis() < deadline) {
            idle()
            next = shadowOf(root).nextStartedActivity
        }
        @Suppress("UNCHECKED_CAST")
        val host = Robolectric.buildActivity(Class.forName(next!!.component!!.className) as Class<AdActivity>, next).setup().get()
        idle()
        assertEquals(View.VISIBLE, host.topBar().visibility)
        // the first of the connection's tabs is shown under its title
        val first = host.tabs.first()
        assertEquals(host.getString(first.pos), host.topBar().binding.titleTV.text.toString())
        assertEquals(AdActivity.tabScreens[first], host.currentFragment()!!.javaClass)
    }
}
