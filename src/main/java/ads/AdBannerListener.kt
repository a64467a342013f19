/*
 * Wraps a Google Mobile Ads AdListener around an optional delegate, and each callback overridden
 * here is passed on to it. onAdLoaded also puts the AdView into the container and fades it in
 * while the shared loadedState flag is true; because the flag is a Ref, clearing it here is seen
 * by every holder of the same Ref.
 */
package ads

import android.widget.FrameLayout
import android.view.Gravity
import kotlin.jvm.internal.Ref
import com.google.android.gms.ads.AdListener as c_2
import com.google.android.gms.ads.AdSize as h_2
import com.google.android.gms.ads.AdView as i_2
import com.google.android.gms.ads.LoadAdError as m_2
import anim.AnimUtils

class AdBannerListener(
    private val delegate: c_2?,
    private val loadedState: Ref.BooleanRef,
    private val topPaddingRes: Int?,
    private val container: FrameLayout,
    private val adView: i_2,
    private val sizeProvider: h_2,
) : c_2() {

    override fun onAdClicked() {
        super.onAdClicked()
        delegate?.onAdClicked()
    }

    override fun onAdClosed() {
        super.onAdClosed()
        delegate?.onAdClosed()
    }

    override fun onAdImpression() {
        super.onAdImpression()
        delegate?.onAdImpression()
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        // The ad view is attached and faded in only on the first load.
        if (loadedState.element) {
            // Cleared before attaching so a later onAdLoaded skips addView, since adding a view
            // that already has a parent throws IllegalStateException.
            loadedState.element = false
            val topMarginDimen = topPaddingRes
            if (topMarginDimen != null) {
                container.alpha = 0f
                container.addView(adView)
                val topPadding = adView.resources.getDimensionPixelSize(topMarginDimen)
                // Container height is the ad height plus the top padding, e.g. a 100 px banner
                // with a 16 px dimension gives 116 px.
                container.layoutParams.height = sizeProvider.getHeightInPixels(container.context) + topPadding
                val params = FrameLayout.LayoutParams(
                    sizeProvider.getWidthInPixels(container.context),
                    sizeProvider.getHeightInPixels(container.context)
                )
                // Bottom gravity keeps the padding as empty space above the ad.
                params.gravity = Gravity.BOTTOM
                adView.layoutParams = params
                AnimUtils.fadeIn(container, 1000)
            } else {
                container.alpha = 0f
                container.addView(adView)
                AnimUtils.fadeIn(container, 1000)
            }
        }
        delegate?.onAdLoaded()
    }

    override fun onAdOpened() {
        super.onAdOpened()
        delegate?.onAdOpened()
    }

    override fun onAdFailedToLoad(error: m_2) {
        delegate?.onAdFailedToLoad(error)
    }
}
