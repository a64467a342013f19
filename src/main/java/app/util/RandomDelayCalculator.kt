/*
 * Wraps another generator's range draw. The instance field gives Java callers one shared object
 * through a static field.
 */
package app.util

/** The app's random pause: a value in [2000, 3500) ms from kotlin.random's default generator. */
class RandomDelayCalculator {
    fun nextDelay(): Long = random.util.RandomDelayCalculator.Default.nextLongInRange()

    companion object {
        @JvmField val instance = RandomDelayCalculator()
    }
}
