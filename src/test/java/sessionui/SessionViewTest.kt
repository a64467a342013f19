package sessionui

import android.os.Looper
import app.bindings.SessionBinding
import com.bravovik.remoteforrca.onlinecontainer.types.ir.builtin.OnlineContainerIRActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import states.InputType
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SessionViewTest {

    @Test
    fun eachButtonHandsItsStateOnAndDismisses() {
        val activity = Robolectric.buildActivity(OnlineContainerIRActivity::class.java).setup().get()
        val heard = ArrayList<Any>()
        for (pick in 0..2) {
            val view = SessionView(activity, InputType.SMART)
            view.userOnLearnMoreClick = { _, state -> heard.add("learn $state") }
            view.userOnCancelClick = { heard.add("cancel") }
            view.userOnSwitchClick = { _, state -> heard.add("switch $state") }
            view.show(activity.binding.rootLayout)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val b = view.binding as SessionBinding
            listOf(b.learnMoreBtn, b.cancelBtn, b.switchBtn)[pick].performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertNull(view.parent)
        }
        assertEquals(listOf("learn SMART", "cancel", "switch SMART"), heard)
    }
}
