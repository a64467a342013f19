/*
 * Subclasses supply adDelayRange. extraCoordinators builds one TimedInterAdCoordinator from the
 * range's minimum and maximum remote-config values in seconds. The coordinator also gets this
 * activity, a TimeToPopInterFunction over it, the isNextPopLegal check, MAX_LOAD_TRIES and
 * POP_DELAY_MILLIS.
 */
package ya

import app.navigation.AdActivity
import app.navigation.TimeToPopInterFunction
import com.bravovik.remoteforrca.ads.interstitial.coordinator.shared.InterAdCoordinator
import com.bravovik.remoteforrca.ads.interstitial.coordinator.time.TimedInterAdCoordinator
import core.ChunkCallback
import media.MediaCastFragment
import qa.AdDelayRange

/**
 * A remote container of the online screens: its first interstitial is forced after a random
 * delay within adDelayRange (remote config, seconds), unless one was displayed before.
 */
abstract class OnlineContainerActivity : AdActivity() {
    abstract val adDelayRange: AdDelayRange

    override fun extraCoordinators(): List<InterAdCoordinator> = listOf(
        TimedInterAdCoordinator(
            configSeconds(adDelayRange.minKey), configSeconds(adDelayRange.maxKey), this,
            TimeToPopInterFunction(this), 1, 0, ::isNextPopLegal, MAX_LOAD_TRIES, POP_DELAY_MILLIS
        )
    )

    /**
     * The value is read as a string, trimmed and parsed, and a blank or non-numeric value gives 0:
     * " 45 " gives 45, "abc" gives 0. The object registered for MediaCastFragment must be a
     * MediaCastFragment, or the cast throws.
     */
    private fun configSeconds(key: String): Int =
        (ChunkCallback.getInstance().get(MediaCastFragment::class.java) as MediaCastFragment)
            .config.getValue(key).asString().trim().toIntOrNull() ?: 0
}
