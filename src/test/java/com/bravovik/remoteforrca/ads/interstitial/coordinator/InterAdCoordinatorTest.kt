/*
 * Tests the interstitial ad coordinators: EventInterAdCoordinator, which adds up reported time and
 * pops an ad once a threshold is reached, and TimedInterAdCoordinator, which pops at a deadline. A
 * FakeAd replaces the ads SDK's interstitial so that shows can be counted. Static state on
 * AdActivity and EventInterAdCoordinator is shared between coordinators and tests, so it is reset
 * around each test. The tests cover a failing load, the legality check and pop limit, suppression
 * after a shown ad, keeping the remaining time across a restart, and popping at the deadline.
 */
package com.bravovik.remoteforrca.ads.interstitial.coordinator

import android.app.Activity
import android.os.Looper
import app.interstitial.InterAdCallback
import app.interstitial.InterAdState
import app.interstitial.AdLoadCallback
import listeners.AdLoadListener
import app.navigation.AdActivity
import app.navigation.TimeToPopInterFunction
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.ads.interstitial.coordinator.events.EventInterAdCoordinator
import com.bravovik.remoteforrca.ads.interstitial.coordinator.time.TimedInterAdCoordinator
import com.bravovik.remoteforrca.onlinecontainer.types.ir.builtin.OnlineContainerIRActivity
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class InterAdCoordinatorTest {

    /**
     * show() counts the call and reports onAdShowedFullScreenContent at once, so a coordinator
     * sees the show within the same call.
     */
    class FakeAd : InterstitialAd() {
        var shows = 0
        private var callback: FullScreenContentCallback? = null
        override fun getAdUnitId() = "test"
        override fun getFullScreenContentCallback() = callback
        override fun setFullScreenContentCallback(callback: FullScreenContentCallback?) { this.callback = callback }
        override fun show(activity: Activity) { shows++; callback?.onAdShowedFullScreenContent() }
    }

    /**
     * Reaches the SharedPreferences behind App.settings to write and read raw keys.
     */
    private fun prefs() = (App.settings as app.prefs.PrefsStore).prefs

    /**
     * Runs both before and after each test, since these statics outlive one activity and would
     * otherwise carry pops and time into the next test.
     */
    @Before
    @After
    fun reset() {
        AdActivity.isDisplayed = false
        EventInterAdCoordinator.accumulatedTime = 0.0
        EventInterAdCoordinator.sharedPopCount = 0
    }

    @Test
    fun noAdLoadsAndTheScreenGoesOn() {
        // Stores ad unit ids under the keys for the online interstitial and the container banner.
        prefs().edit().putString("ADS_inter_online", "unit").putString("ADS_banner_online_container", "banner").apply()
        val controller = Robolectric.buildActivity(OnlineContainerIRActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()
        val event = activity.interAdCoordinator!!
        assertEquals(2, activity.coordinators.size)
        // the resume preload fails every try (the stand-in has no ads); loading stops at the limit
        assertEquals(InterAdState.MAX_FAILED_REACHED, event.state.value)
        // Three failed attempts end loading in MAX_FAILED_REACHED.
        assertEquals(3, event.loadAttempts)
        // Even a large time report pops nothing, because no ad was loaded.
        event.accumulateTime(1000.0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, EventInterAdCoordinator.sharedPopCount)
        assertFalse(activity.isFinishing)
        // the banner failed too: nothing was added to its slot
        assertEquals(0, activity.binding.adsContainer.childCount)
    }

    @Test
    fun popsOnlyWhenLegalAndUpToMaxPops() {
        val activity = Robolectric.buildActivity(OnlineContainerIRActivity::class.java).setup().get()
        var legal = false
        // Worked case: with legal false, reports of 4 and then 6 reach the threshold of 10, and
        // the coordinator waits in PENDING instead of showing.
        val c = EventInterAdCoordinator(10, activity, 2, 1, { legal }, 3, false, 0L)
        c.withUnitId = "unit"
        var clicks = 0
        c.popCallback = object : InterAdCallback() { override fun onFinished() {}; override fun onAdClicked() { clicks++ } }
        val ad = FakeAd()
        c.interstitialAd = ad
        c.accumulateTime(4.0)
        assertEquals(0, ad.shows)
        c.accumulateTime(6.0)
        assertEquals(InterAdState.PENDING, c.state.value)
        assertEquals(0, ad.shows)

        legal = true
        // Once legal is true, onResume followed by one more time report shows the pending ad.
        c.onResume(activity)
        c.accumulateTime(1.0)
        assertEquals(1, ad.shows)
        // The ad is handed in again before each further pop.
        c.interstitialAd = ad
        c.onResume(activity)
        c.accumulateTime(1.0)
        assertEquals(2, ad.shows)
        // sharedPopCount is static, so it counts the pops of every EventInterAdCoordinator.
        assertEquals(2, EventInterAdCoordinator.sharedPopCount)
        // showing is no click
        assertEquals(0, clicks)

        c.interstitialAd = ad
        c.onResume(activity)
        // After two pops the next onResume reaches MAX_POP_REACHED, and even 100 more time units
        // show nothing.
        assertEquals(InterAdState.MAX_POP_REACHED, c.state.value)
        c.accumulateTime(100.0)
        assertEquals(2, ad.shows)
    }

    @Test
    fun aShownAdIsRecordedSoTheTimedCoordinatorDoesNotPopAgain() {
        prefs().edit().putString("ADS_inter_online", "unit").apply()
        val activity = Robolectric.buildActivity(OnlineContainerIRActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val event = activity.interAdCoordinator!!
        // the ads SDK serves a test ad the way loadAd asked for it, and it is shown
        AdLoadListener(AdLoadCallback(event, true), event.popCallback).onAdLoaded(FakeAd())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Showing the ad sets AdActivity.isDisplayed, the flag the timed coordinator checks before
        // popping.
        assertTrue(AdActivity.isDisplayed)

        val timed = activity.coordinators[1] as TimedInterAdCoordinator
        val ad = FakeAd()
        // The state is forced to IDLE with an ad ready, so only the displayed flag can keep the
        // timer from showing.
        timed.state.value = InterAdState.IDLE
        timed.interstitialAd = ad
        timed.timerTask.run()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(0, ad.shows)
    }

    @Test
    fun timedCoordinatorKeepsItsRemainingTimeAcrossARestart() {
        val first = Robolectric.buildActivity(OnlineContainerIRActivity::class.java).setup()
        // This coordinator's period is 60 s, so its deadline lands 59 to 60 s ahead.
        val timed = TimedInterAdCoordinator(60, 60, first.get(), { true }, 1, 0, { true }, 3, 0L)
        timed.withUnitId = "unit"
        first.get().lifecycle.addObserver(timed)
        val started = System.currentTimeMillis()
        assertTrue(timed.timerDeadline - started in 59_000..60_000)
        // 40 s of the 60 s have gone by when the screen is left
        timed.timerDeadline = System.currentTimeMillis() + 20_000
        // Destroying the activity saves the time left, about 20 000 ms here, under
        // ads_inter_millis_left_to_pop.
        first.pause().stop().destroy()
        val saved = prefs().getLong("ads_inter_millis_left_to_pop", -1L)
        assertTrue(saved in 19_000..20_000)

        val second = Robolectric.buildActivity(OnlineContainerIRActivity::class.java).setup()
        val again = TimedInterAdCoordinator(60, 60, second.get(), { true }, 1, 0, { true }, 3, 0L)
        again.withUnitId = "unit"
        second.get().lifecycle.addObserver(again)
        // The new coordinator starts from the saved time instead of a full 60 s, and it writes -1
        // back to the key after reading it.
        assertTrue(again.timerDeadline - System.currentTimeMillis() in saved - 1_000..saved)
        assertEquals(-1L, prefs().getLong("ads_inter_millis_left_to_pop", 0L))
    }

    @Test
    fun timedCoordinatorPopsAtItsDeadlineOnlyWhileNoAdWasDisplayed() {
        val activity = Robolectric.buildActivity(OnlineContainerIRActivity::class.java).setup().get()
        for (displayed in listOf(true, false)) {
            AdActivity.isDisplayed = displayed
            val ad = FakeAd()
            // A 5 s deadline: idling for 4 s shows nothing, and 2 s more crosses the deadline.
            val timed = TimedInterAdCoordinator(5, 5, activity, TimeToPopInterFunction(activity), 1, 0, { true }, 3, 0L)
            timed.withUnitId = "unit"
            timed.interstitialAd = ad
            activity.lifecycle.addObserver(timed)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
            assertEquals(0, ad.shows)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            // With isDisplayed true the deadline passes without a show; with false the ad shows
            // once.
            assertEquals(if (displayed) 0 else 1, ad.shows)
            // Removing the observer keeps the first loop's coordinator from acting in the second
            // loop.
            activity.lifecycle.removeObserver(timed)
        }
    }
}
