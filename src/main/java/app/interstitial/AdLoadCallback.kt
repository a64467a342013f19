/*
 * Handles the result of an interstitial ad load: a loaded ad is stored on the coordinator, its
 * attempt count reset and state set idle, while a null result reports failure to the pop callback
 * and coordinator.
 */
package app.interstitial

import com.google.android.gms.ads.interstitial.InterstitialAd as AdResult
import com.bravovik.remoteforrca.ads.interstitial.coordinator.shared.InterAdCoordinator

class AdLoadCallback(
    val coordinator: InterAdCoordinator,
    val showOnLoad: Boolean,
) : (Any?) -> Any {

    override fun invoke(result: Any?): Any {
        val value = result as AdResult?
        coordinator.autoLoad = showOnLoad
        if (value != null) {
            coordinator.interstitialAd = value
            coordinator.loadAttempts = 0
            coordinator.state.postValue(InterAdState.IDLE)
            coordinator.popCallback?.onAdReady()
            // autoLoad was just set from showOnLoad, so the ad is shown right away only for
            // callbacks built with showOnLoad true.
            if (coordinator.autoLoad) {
                coordinator.autoLoad = false
                coordinator.tryPop()
            }
        } else {
            coordinator.popCallback?.onAdFailed(null)
            coordinator.onLoadFailed()
        }
        return kotlin.Unit
    }
}
