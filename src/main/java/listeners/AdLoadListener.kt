/*
 * Turns the interstitial load callback into exactly one onResult call: the loaded ad, or null when
 * loading fails.
 */
package listeners

import app.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/** Hands a loaded interstitial (with the app's listener set on it), or null on failure, to onResult. */
class AdLoadListener(
    private val onResult: (Any?) -> Any,
    private val listener: AdListener?,
) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(ad: InterstitialAd) {
        // Set before onResult runs, so a caller that shows the ad at once already gets its
        // full-screen events.
        ad.fullScreenContentCallback = listener
        onResult(ad)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        onResult(null)
    }
}
