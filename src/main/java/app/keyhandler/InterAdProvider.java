/*
 * Contract for KeyRouter.view: it supplies a Context and an EventInterAdCoordinator, which
 * InterAdNotifier null-checks before use.
 */
package app.keyhandler;

import android.content.Context;

import com.bravovik.remoteforrca.ads.interstitial.coordinator.events.EventInterAdCoordinator;

public interface InterAdProvider extends KeySenderSmartCallback {
    Context getContext();

    EventInterAdCoordinator getInterAdCoordinator();
}
