/*
 * Creates adaptive anchored banners sized to the screen width in dp and starts loading them. Both
 * public entries build the same view and differ only in whether a top padding resource reaches the
 * listener, which places the view in the container once loading ends.
 */
package ads

import android.app.Activity
import android.widget.FrameLayout
import androidx.annotation.DimenRes
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import kotlin.jvm.internal.Ref

/** Banners under a screen's content: the ad view is added to the container once it loads. */
object BannerAds {
    @JvmStatic
    fun loadBanner(activity: Activity, container: FrameLayout, adUnitId: String, listener: AdListener?, mask: Int): AdView =
        load(activity, container, adUnitId, listener, null)

    /** The same, with [safeDistance] of room above the ad. */
    @JvmStatic
    fun loadBannerAbove(activity: Activity, container: FrameLayout, adUnitId: String, listener: AdListener?, @DimenRes safeDistance: Int): AdView =
        load(activity, container, adUnitId, listener, safeDistance)

    private fun load(activity: Activity, container: FrameLayout, adUnitId: String, listener: AdListener?, topPaddingRes: Int?): AdView {
        val adView = AdView(activity)
        adView.setAdUnitId(adUnitId)
        val metrics = activity.resources.displayMetrics
        // Width is converted to dp, for example 1080 px at density 2.625 gives 411.
        val size = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (metrics.widthPixels / metrics.density).toInt())
        adView.setAdSize(size)
        // The view is not added to the container here; AdBannerListener receives the container,
        // the size and a flag that starts as true.
        adView.adListener = AdBannerListener(listener, Ref.BooleanRef().apply { element = true }, topPaddingRes, container, adView, size)
        adView.loadAd(AdRequest.Builder().build())
        return adView
    }
}
