package app.ads;

import app.interstitial.InterAdCallback;
import app.interstitial.InterAdState;
import app.navigation.AdActivity;

import androidx.lifecycle.Lifecycle;

import app.util.Checks;

import com.bravovik.remoteforrca.ads.interstitial.coordinator.shared.InterAdCoordinator;

import java.util.ArrayList;
import java.util.List;

/**
 * Forwards every callback event to an optional delegate; a null callback makes each forward a
 * no-op.
 */
public final class InterAdDispatcher extends InterAdCallback {
    public final InterAdCoordinator[] coordinatorList;
    public final InterAdCallback callback;

    /**
     * Constructs an InterAdDispatcher with a list of coordinators and a callback.
     *
     * @param coordinatorList The list of coordinators managing interstitial ads.
     * @param callback        The callback to handle ad events.
     */
    public InterAdDispatcher(final InterAdCoordinator[] coordinatorList, final InterAdCallback callback) {
        // The coordinator array is required; the delegate callback may be null.
        Checks.checkNotNullParameter(coordinatorList, "coordinatorList");
        this.coordinatorList = coordinatorList;
        this.callback = callback;
    }

    @Override
    public final void onFinished() {
        if (callback != null) callback.onFinished();
    }

    @Override
    public final void onPreload() {
        if (callback != null) callback.onPreload();
    }

    @Override
    public final void onShown() {
        if (callback != null) callback.onShown();
    }

    @Override
    public final void onHidden() {
        if (callback != null) callback.onHidden();
    }

    @Override
    public final void onAdReady() {
        if (callback != null) callback.onAdReady();
    }

    @Override
    public final void onAdClicked() {
        if (callback != null) callback.onAdClicked();
    }

    @Override
    public final void onAdDismissed() {
        if (callback != null) callback.onAdDismissed();
    }

    /**
     * Processes the active coordinators. A coordinator whose max pop count equals
     * the total pop count across all coordinators is canceled and removed from
     * lifecycle observation; otherwise, if it is still popping, its accumulator is reset.
     * The event is then passed on to the callback.
     */
    @Override
    public final void dispatchReady() {
        // Active coordinators are copied first, so the cancel step below cannot change which ones
        // get processed.
        List<InterAdCoordinator> popCoordinators = new ArrayList<>();

        // Collect the active coordinators
        for (InterAdCoordinator coordinator : coordinatorList) {
            if (coordinator.isActive()) {
                popCoordinators.add(coordinator);
            }
        }

        // Process each active coordinator
        for (InterAdCoordinator coordinator : popCoordinators) {
            // Recomputed for each active coordinator, since cancelling an earlier one may change
            // the counts read here.
            int totalPops = 0;

            // Aggregate pop counts from all coordinators
            for (InterAdCoordinator coord : coordinatorList) {
                // Coordinators with relativity 1 report getPopCount(); all others contribute their
                // localPopCount.
                totalPops += coord.relativity == 1 ? coord.getPopCount() : coord.localPopCount;
            }

            // If total pops reach the max limit, cancel coordinator
            if (totalPops == coordinator.maxPops) {
                coordinator.state.postValue(InterAdState.CANCELED);

                // Remove observer and refresh
                 Lifecycle lifecycle = ((AdActivity) coordinator.getInterAdCoordinatorCallback()).getLifecycle();

                // Check that the lifecycle is not null.
                Checks.checkNotNullExpressionValue(lifecycle, "lifecycle");

                // Unhooked before the refresh so the refreshed coordinator no longer gets
                // lifecycle events from this activity.
                lifecycle.removeObserver(coordinator);
                coordinator.onRefresh();
            }

            // If POPPING state, reset the accumulator
            else if (coordinator.state.getValue() == InterAdState.POPPING) {
                coordinator.resetAccumulator();
            }
        }

        // Pass dispatch event to callback after processing
        if (callback != null) {
            // Runs only after every coordinator has been handled, so the delegate sees the updated
            // states.
            callback.dispatchReady();
        }
    }
}
