/*
 * Forwards interstitial ad callbacks to the activity, so the activity's own handlers decide what
 * finishing, becoming ready or being shown means.
 */
package app.navigation;

import com.google.android.gms.ads.AdError;
import app.interstitial.InterAdCallback;

import com.bravovik.remoteforrca.topbar.TopBarView;

public final class TopBarCallbacks extends InterAdCallback {
    public final AdActivity this$0;

    public TopBarCallbacks(AdActivity adActivity) {
        this.this$0 = adActivity;
    }

    @Override // app.interstitial.InterAdCallback
    public final void onFinished() {
        this.this$0.onInterAdDismissed();
    }

    @Override // app.interstitial.InterAdCallback
    public final void onAdFailedToShow(AdError adError) {
        // Nothing to do when the ad cannot be shown.
    }

    @Override // app.interstitial.InterAdCallback
    public final void onAdReady() {
        this.this$0.onInterAdReady();
    }

    @Override // app.interstitial.InterAdCallback
    public final void onAdShown() {
        AdActivity adActivity = this.this$0;
        // The activity is told the ad is shown before the top bar refreshes, so the refresh sees
        // that new state.
        adActivity.onInterAdShown();
        ((TopBarView) adActivity.getBinding().topBar).refreshState();
    }
}
