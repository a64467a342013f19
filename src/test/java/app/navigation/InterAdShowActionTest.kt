/*
 * Tests how key presses on the IR host feed the interstitial coordinator. Each NORMAL_BUTTON key
 * adds the config's ads_normal_button_power (1) to EventInterAdCoordinator.accumulatedTime. From
 * 98, the first press reaches 99 and shows nothing. The second press reaches 100 and shows the ad.
 * While the coordinator is PENDING, the next key shows the ad instead of being transmitted.
 * accumulatedTime and sharedPopCount are static, so they are set before pressing.
 */
package app.navigation

import android.os.Looper
import app.interstitial.InterAdState
import app.keyhandler.KeyCommand
import app.purchase.ButtonStyle
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.ads.interstitial.coordinator.InterAdCoordinatorTest.FakeAd
import com.bravovik.remoteforrca.ads.interstitial.coordinator.events.EventInterAdCoordinator
import com.bravovik.remoteforrca.onlinecontainer.types.ir.builtin.OnlineContainerIRActivity
import com.google.android.gms.common.api.internal.a_2
import configstore.ConfigContainer
import core.CoreApp
import org.json.JSONArray
import org.json.JSONObject
import remoteconfig.RemoteConfigComponent
import infrared.ConsumerIrShadow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import states.InputType
import states.TimeSpan
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ConsumerIrShadow::class])
class InterAdShowActionTest {

    @After
    fun disconnect() {
        App.analytics = null
    }

    /**
     * Dispatches general_power as a NORMAL_BUTTON and waits up to 5 s, idling the main looper
     * every 5 ms, until the callback runs. It returns the Exception given to the callback, where
     * null means success. If the callback never runs, result!! throws.
     */
    private fun press(activity: AdActivity): Exception? {
        var result: Result<Exception?>? = null
        activity.dispatchCommand(KeyCommand("general_power"), ButtonStyle.NORMAL_BUTTON) { result = Result.success(it) }
        val end = System.currentTimeMillis() + 5000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return result!!.getOrThrow()
    }

    @Test
    fun keysAddTheirPowerAndPopTheAdAtTheThreshold() {
        (App.settings as app.prefs.PrefsStore).prefs.edit().putString("ADS_inter_online", "unit").apply()
        TimeSpan.setStartupState(InputType.IR)
        (CoreApp.getInstance().get(RemoteConfigComponent::class.java) as RemoteConfigComponent).default.defaultsCache.put(
            ConfigContainer(JSONObject().put("ads_normal_button_power", "1"), ConfigContainer.DEFAULTS_FETCH_TIME, JSONArray(), JSONObject(), 0))
        // Gives general_power a code in a_2.b(), so dispatching the key has something to transmit.
        a_2.b()["general_power"] = "0000 006D 0002 0000 0157 00AC 0015 0689"
        val activity = Robolectric.buildActivity(OnlineContainerIRActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // After setup the host holds a coordinator; this test drives its state and ad directly.
        val event = activity.interAdCoordinator!!
        // the stand-in serves no ad: give the coordinator one as if the preload had worked
        val ad = FakeAd()
        event.state.value = InterAdState.IDLE
        event.interstitialAd = ad
        // 98 is set so that the first press stays below the show point and the second press
        // reaches it.
        EventInterAdCoordinator.accumulatedTime = 98.0
        EventInterAdCoordinator.sharedPopCount = 0

        ConsumerIrShadow.pattern = null
        // Null from press means the key went out without an error.
        assertNull(press(activity))
        assertNotNull(ConsumerIrShadow.pattern)
        // One press added exactly the configured power of 1.0.
        assertEquals(99.0, EventInterAdCoordinator.accumulatedTime, 0.0)
        assertEquals(0, ad.shows)
        assertNull(press(activity))
        // Two seconds of looper time let a delayed ad show run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(1, ad.shows)
        assertEquals(1, EventInterAdCoordinator.sharedPopCount)

        // a pop that was not legal waits: the next key shows the ad instead of being sent
        event.state.value = InterAdState.PENDING
        // A PENDING state is reflected at once in the activity's interAdPending.
        assertTrue(activity.interAdPending)
        event.state.value = InterAdState.IDLE
        event.interstitialAd = ad
        ConsumerIrShadow.pattern = null
        assertNull(press(activity))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // With no pattern sent, the pending pop took the key instead of the transmitter.
        assertNull(ConsumerIrShadow.pattern)
        assertEquals(2, ad.shows)
        assertFalse(activity.interAdPending)
    }
}
