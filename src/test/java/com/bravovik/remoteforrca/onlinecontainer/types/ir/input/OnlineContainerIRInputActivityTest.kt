/*
 * Checks the reminder dialogs OnlineContainerIRInputActivity shows when commands are sent in the
 * INPUT state. The first test counts presses: three commands run their completion callbacks with
 * no dialog, and the fourth brings up CentralIrInputDialog. The second marks the first reminder as
 * seen and seeds a remote-config default before the activity is built, then expects a
 * CentralChoiceDialog whose negative button opens LearnMoreActivityNew on the INPUT page.
 * App.analytics is cleared after each test.
 */
package com.bravovik.remoteforrca.onlinecontainer.types.ir.input

import android.os.Looper
import app.bindings.DialogCentralChoiceBinding
import app.dialogs.CentralChoiceDialog
import app.dialogs.CentralIrInputDialog
import com.bravovik.remoteforrca.learnmore.LearnMoreActivityNew
import configstore.ConfigContainer
import core.CoreApp
import tv.idle
import tv.tap
import org.json.JSONArray
import org.json.JSONObject
import remoteconfig.RemoteConfigComponent
import com.bravovik.remoteforrca.App
import app.keyhandler.KeyCommand
import app.purchase.ButtonStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import states.InputType
import states.TimeSpan
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OnlineContainerIRInputActivityTest {
    @After
    fun disconnect() {
        App.analytics = null
    }


    @Test
    fun everyFourthCommandWithoutDongleShowsTheReminder() {
        // The INPUT startup state must be set before building, since the reminder path depends on
        // it.
        TimeSpan.setStartupState(InputType.INPUT)
        val activity = Robolectric.buildActivity(OnlineContainerIRInputActivity::class.java).setup().get()
        var done = 0
        // Each press sends the power command and counts its completion callback in done.
        val press = { activity.dispatchCommand(KeyCommand("general_power"), ButtonStyle.NORMAL_BUTTON) { done++ } }
        repeat(3) { press() }
        // After three presses all callbacks ran and no dialog is open; the fourth press brings up
        // the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(3, done)
        assertNull(activity.currentDialog())
        press()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(activity.currentDialog() is CentralIrInputDialog)
    }

    @Test
    fun laterRemindersOfferTheDonglesLearnMorePage() {
        TimeSpan.setStartupState(InputType.INPUT)
        // Both seen flags are set so the activity skips the first-time animation and dialog and
        // goes to the later reminder.
        App.settings.putBoolean("ir_input_search_animation_seen", true)
        App.settings.putBoolean("input_inter_ad_seen", true)
        // The cached remote config is cleared and the defaults cache seeded before the activity is
        // built, so the activity reads the seeded ads_max_power_without_input value.
        app.reflect.AppCacheHolder.remoteConfig = null
        (CoreApp.getInstance().get(RemoteConfigComponent::class.java) as RemoteConfigComponent).default.defaultsCache.put(
            ConfigContainer(JSONObject().put("ads_max_power_without_input", "10"), ConfigContainer.DEFAULTS_FETCH_TIME, JSONArray(), JSONObject(), 0))
        val activity = Robolectric.buildActivity(OnlineContainerIRInputActivity::class.java).setup().get()
        // Four presses with no completion callback, then two seconds of idling, bring up the
        // choice dialog.
        repeat(4) { activity.dispatchCommand(KeyCommand("general_power"), ButtonStyle.NORMAL_BUTTON, null) }
        idle(2000)
        tap(((activity.currentDialog() as CentralChoiceDialog).binding as DialogCentralChoiceBinding).negativeBtn)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LearnMoreActivityNew::class.java.name, next.component!!.className)
        // The learn-more screen is asked to open on the INPUT page through the first_state extra.
        assertEquals(InputType.INPUT, next.getSerializableExtra("first_state"))
    }
}
