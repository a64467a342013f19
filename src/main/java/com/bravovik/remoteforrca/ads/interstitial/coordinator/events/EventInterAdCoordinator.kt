package com.bravovik.remoteforrca.ads.interstitial.coordinator.events

import com.bravovik.remoteforrca.ads.interstitial.coordinator.shared.InterAdCoordinator
import app.interstitial.InterAdCoordinatorCallback
import app.interstitial.InterAdState
import app.navigation.AdActivity

/**
 * A coordinator that triggers an ad once an accumulated metric reaches a threshold.
 */
class EventInterAdCoordinator constructor(
    val popThreshold: Int,
    cb: InterAdCoordinatorCallback,
    maxPops: Int,
    relativity: Int,
    isPopInterLegal: () -> Boolean,
    maxLoadTries: Int,
    reloadOnResume: Boolean,
    popDelayMillis:Long
) : InterAdCoordinator(
    cb,
    maxPops,
    relativity,
    isPopInterLegal,
    maxLoadTries,
    reloadOnResume,
    popDelayMillis
){

    /** The threshold under the name the input container reads. */
    val showThreshold: Int
        get() = popThreshold

    override fun onRefresh() {
        // no need to refresh an event driven coordinator
    }

    /**
     * Call from outside to accumulate any metric you want. Once the accumulated metric reaches
     *  the threshold this coordinator requested, it will try to show an ad
     */
    fun accumulateTime(metricValue: Double) {
        // skip if the coordinator is not active
        if (!isActive()) return

        // The total lives in the companion object, so every instance adds to and reads the same
        // sum; it is never cleared here, only through resetAccumulator.
        accumulatedTime += metricValue
        if (accumulatedTime >= popThreshold) {
            // Activity is checked again because the earlier guard ran before the sum was updated;
            // with no ad cached, loadAd requests one and asks it to be shown.
            if (isActive()) {
                loadAd(true)
            }
        }
    }

    /**
     * Shared by all instances of this coordinator
     */
    companion object {
        /**
         * Shared across instances: metrics added by one coordinator count toward every other
         * coordinator's threshold.
         */
        var accumulatedTime = 0.0
        var sharedPopCount = 0
        const val THRESHOLD_MARGIN = 0.1
    }


    override fun resetAccumulator() {
        accumulatedTime = 0.0
    }

    override fun getPopCount() = sharedPopCount
    override fun setPopCount(count: Int) {
        sharedPopCount = count
    }

    /**
     * The callback must be an AdActivity, or the cast throws before the observer is removed.
     */
    override fun cancel() {
        state.postValue(InterAdState.CANCELED)
        (interAdCoordinatorCallback as AdActivity).lifecycle.removeObserver(this)
    }
}
