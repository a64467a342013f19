package com.bravovik.remoteforrca.ads.interstitial.coordinator.time

import android.os.Handler
import android.os.Looper
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.ads.interstitial.coordinator.shared.InterAdCoordinator
import app.interstitial.InterAdCoordinatorCallback
import app.interstitial.InterAdState
import app.prefs.PrefsStore
import random.util.RandomDelayCalculator
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A coordinator that triggers an ad once its timer is up.
 * This implementation is 'timer' driven only and does not count events.
 */
class TimedInterAdCoordinator(
    val minDelaySeconds: Int,
    val maxDelaySeconds: Int,
    cb: InterAdCoordinatorCallback,
    val timeToPopReached: () -> Boolean,
    maxPops: Int,
    relativity: Int,
    isPopInterLegal: () -> Boolean,
    maxLoadTries: Int,
     delayBeforePopMil:Long
) : InterAdCoordinator(
    cb,
    maxPops,
    relativity,
    isPopInterLegal,
    maxLoadTries,
    true,
    delayBeforePopMil
) {

    var timerDeadline: Long = 0
    val handler = Handler(Looper.getMainLooper())
    val timerRunning = AtomicBoolean(false)

    /**
     * Runs once per resumeTimer call; it does not reschedule itself.
     */
    val timerTask = Runnable {
        if (isActive()) {
            if (timeToPopReached()) {
                state.setValue(InterAdState.TIMER_UP)
                loadAd(true)
            }
        } else {
            state.setValue(InterAdState.PENDING)
        }
    }

    override fun manageTimer() {

        // stop the timer if needed
        if (timerRunning.compareAndSet(true, false)) {
            // Removes every pending task of this handler, not only timerTask.
            handler.removeCallbacksAndMessages(null)

            // save the time left to pop
            if (state.value == InterAdState.POPPING) {

                // if we're in the middle of popping - save a fresh random delay
                saveMillisLeftToPop(RandomDelayCalculator.between(minDelaySeconds, maxDelaySeconds) * 1000L)
            } else {

                // if we're not popping, save how much left to this countdown
                saveMillisLeftToPop(null)
            }
        }
    }

    override fun resumeTimer(active: Boolean) {

        // start timer only if active
        if (active) {

            timerRunning.set(true)
            val timeLeftToPopFromPreviousSession = (App.settings as PrefsStore).prefs.getLong(
                "ads_inter_millis_left_to_pop",
                -1L
            )

            // The stored value is read once and cleared, so a later resume without a new save
            // picks a fresh delay.
            if(timeLeftToPopFromPreviousSession != -1L){
                // reset the saved value once read
                (App.settings as PrefsStore).prefs.edit().putLong("ads_inter_millis_left_to_pop", -1L).apply()
            }

            val timeLeftToPop: Long =
                if ((timeLeftToPopFromPreviousSession == -1L )) {
                    // nothing was saved: pick a fresh random delay
                    RandomDelayCalculator.between(minDelaySeconds, maxDelaySeconds).toLong()  * 1000

                } else {
                    // the timer was paused and we need to resume its delayed call
                    timeLeftToPopFromPreviousSession
                }
            // The deadline is kept so a pause can store what remains, e.g. deadline 10000 at now
            // 7000 saves 3000.
            timerDeadline = System.currentTimeMillis() + timeLeftToPop
            handler.postDelayed(timerTask, timeLeftToPop)
        }
    }

    fun saveMillisLeftToPop(millis: Long?) {
        // if millis was not provided, assume wish to calculate current millis based on deadline
        var mills = millis
        if (mills == null) {
            val now = System.currentTimeMillis()
            mills = timerDeadline - now
            // A deadline already passed is saved as 0, so the timer fires right away on the next
            // resume.
            if (mills < 0) mills = 0

        }
        (App.settings as PrefsStore).prefs.edit().putLong("ads_inter_millis_left_to_pop", mills).apply()
    }


    /**
     * The object that will keep track of how many ads were displayed altogether
     */
    companion object {
        var sharedPopCount = 0
    }

    /**
     * The timer is stopped and its remaining time saved; it is not restarted here.
     */
    override fun onRefresh() {
        manageTimer()
    }

    override fun getPopCount() = sharedPopCount
    override fun setPopCount(count: Int) {
        sharedPopCount = count
    }

    override fun cancel() {
        // Only the pending timer is dropped; state and the lifecycle observer stay as they are.
        handler.removeCallbacksAndMessages(null)
    }
}
