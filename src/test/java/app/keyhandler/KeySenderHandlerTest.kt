package app.keyhandler

import app.purchase.ButtonStyle
import tv.stopWithTheAppsConnection
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.adapters.smart.LanTvAdapter
import com.bravovik.remoteforrca.onlinecontainer.types.smart.SmartOnlineContainerActivity
import com.bravovik.remoteforrca.voicecommand.states.appmodule.VoiceCommandExplainerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.StandInTv
import tv.waitUntil

@RunWith(RobolectricTestRunner::class)
class KeySenderHandlerTest {
    private val tv = StandInTv().start().pointAppHere()

    @After
    fun stop() {
        tv.stopWithTheAppsConnection()
    }

    @Test
    fun voiceKeyOpensVoiceCommandOtherKeysReachTheTv() {
        App.analytics = LanTvAdapter().connect(app.devices.DeviceEntry("TV", "127.0.0.1", null), "phone")
        val activity = Robolectric.buildActivity(SmartOnlineContainerActivity::class.java).setup().get()
        waitUntil { activity.state.isConnected }
        shadowOf(activity).clearNextStartedActivities()

        activity.dispatchCommand(KeyCommand("voice_command"), ButtonStyle.VOICE_COMMAND, null)
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(VoiceCommandExplainerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        activity.dispatchCommand(KeyCommand("general_power"), ButtonStyle.NORMAL_BUTTON, null)
        waitUntil { tv.keys == listOf("general_power") && activity.keyRouter.enabled }
    }
}
