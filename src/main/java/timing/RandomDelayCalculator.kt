package timing

import kotlin.random.Random

object RandomDelayCalculator {
    /** A whole number from min to max, both included; max below min gives min. */
    @JvmStatic
    fun between(min: Int, max: Int): Int = if (max <= min) min else Random.nextInt(min, max + 1)
}
