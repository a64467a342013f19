/*
 * Relays each ad event to whatever listener coordinator.getPopCallback() returns at that moment,
 * skipping the relay when it is null. Two events also act on the coordinator itself: a failure
 * calls onLoadFailed after the relay, and an open posts OPENED to its state first.
 */
package app.interstitial;

import com.bravovik.remoteforrca.ads.interstitial.coordinator.shared.InterAdCoordinator;

import com.google.android.gms.ads.AdError;
import app.ads.AdListener;

/**
 * Forwards ad events to the coordinator's pop callback.
 */
public final class CoordinatorAdCallback extends AdListener {

    /**
     * The pop callback is looked up on every event, so a callback swapped between events is picked
     * up.
     */
    public final InterAdCoordinator coordinator;

    public CoordinatorAdCallback(InterAdCoordinator coordinator) {
        this.coordinator = coordinator;
    }

    @Override
    public void onAdReady() {
        AdListener listener = coordinator.getPopCallback();
        if (listener != null) {
            listener.onAdReady();
        }
    }

    @Override
    public void onAdClicked() {
        AdListener listener = coordinator.getPopCallback();
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdFailed(AdError error) {
        AdListener listener = coordinator.getPopCallback();
        if (listener != null) {
            listener.onAdFailed(error);
        }
        // Runs even with no pop callback set, so the coordinator hears of every load failure.
        coordinator.onLoadFailed();
    }

    @Override
    public void onAdDismissed() {
        AdListener listener = coordinator.getPopCallback();
        if (listener != null) {
            listener.onAdDismissed();
        }
    }

    @Override
    public void onAdOpened() {
        // Posted before the relay, so the state changes even when no pop callback exists.
        coordinator.state.postValue(InterAdState.OPENED);
        AdListener listener = coordinator.getPopCallback();
        if (listener != null) {
            listener.onAdOpened();
        }
    }
}
