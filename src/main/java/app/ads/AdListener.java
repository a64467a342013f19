/*
 * Maps the full-screen ad callbacks onto the app's own event names, and subclasses override only
 * the empty hooks they need. Showing calls onShown, which goes on to onAdShown. Dismissal calls
 * onHidden, onAdDismissed and then dispatchReady. A failed show calls onAdFailedToShow and then
 * dispatchReady, so dispatchReady follows both ways an ad can end.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The app's interstitial events; set on a loaded ad, the ad's own events arrive through the
 * bridges at the bottom.
 */
public abstract class AdListener extends FullScreenContentCallback {
    public void onAdReady() {
    }

    @Override
    public void onAdClicked() {
    }

    public void onAdFailed(AdError error) {
    }

    public void onAdDismissed() {
    }

    public void onAdOpened() {
    }

    public void onPreload() {
    }

    /** The ad is on screen; onAdShown is the same event under its other name. */
    public void onShown() {
        onAdShown();
    }

    public void onHidden() {
    }

    /** The ad is over: the coordinators settle their counts. */
    public void dispatchReady() {
    }

    public void onAdFailedToShow(AdError error) {
    }

    public void onAdShown() {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // A subclass that overrides onShown without calling super no longer reaches onAdShown.
        onShown();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        onHidden();
        onAdDismissed();
        dispatchReady();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        onAdFailedToShow(error);
        dispatchReady();
    }
}
