/*
 * Gives key-sending code a Context, an interstitial ad coordinator that may be null, and the
 * CommandDispatcher that commands go through.
 */
package app.keyhandler

import android.content.Context
import com.bravovik.remoteforrca.ads.interstitial.coordinator.events.EventInterAdCoordinator

/** The router's view as Kotlin screens implement it (InterAdProvider's properties). */
interface KeySenderSmartCallback {
    val context: Context
    val interAdCoordinator: EventInterAdCoordinator?
    val commandDispatcher: CommandDispatcher
}
