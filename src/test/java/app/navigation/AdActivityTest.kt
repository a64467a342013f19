package app.navigation

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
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

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun tabsListSwitchesTitleAndSettingsOpens() {
        val activity = Robolectric.buildActivity(OnlineContainerIRActivity::class.java).setup().get()
        idle()
        val bar = activity.topBar()
        assertEquals(activity.getString(R.string.remote), bar.binding.titleTV.text.toString())

        for (tab in listOf(RemoteTab.MEDIA)) {
            bar.binding.titleInnerContainer.performClick()
            idle()
            val list = activity.binding.topBarRV
            list.measure(0, 0)
            list.layout(0, 0, 1000, 2000)
            assertEquals(RemoteTab.values().size, list.adapter!!.itemCount)
            list.findViewHolderForAdapterPosition(tab.ordinal)!!.itemView.performClick()
            idle()
            assertEquals(activity.getString(tab.pos), bar.binding.titleTV.text.toString())
            val screen = AdActivity.tabScreens[tab]
            if (screen != null) assertEquals(screen, activity.currentFragment()!!.javaClass)
        }

        val settings = bar.binding.settingsContainer
        val t = SystemClock.uptimeMillis()
        settings.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        settings.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        val next: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, next.component!!.className)
        assertEquals(2, next.getIntExtra("sender_tag", 0))
    }
}
