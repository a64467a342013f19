/*
 * A RandomDelayCalculator that forwards every method to PLATFORM_RANDOM and keeps no state.
 * Default is an instance of it, so static helpers such as between draw from the platform source.
 */
package random.util;

import java.io.Serializable;

public final class SerializableRandom extends RandomDelayCalculator implements Serializable {

    /**
     * The int argument is not used.
     */
    public SerializableRandom(int ignored) {
    }

    @Override
    public final int nextBits(int bitCount) {
        return RandomDelayCalculator.PLATFORM_RANDOM.nextBits(bitCount);
    }

    @Override
    public final float nextFloat2() {
        return RandomDelayCalculator.PLATFORM_RANDOM.nextFloat2();
    }

    @Override
    public final int nextInt2() {
        return RandomDelayCalculator.PLATFORM_RANDOM.nextInt2();
    }

    @Override
    public final int nextIntInRange(int from, int until) {
        // Forwarding the range methods too means PLATFORM_RANDOM's own implementation runs them,
        // not the inherited one.
        return RandomDelayCalculator.PLATFORM_RANDOM.nextIntInRange(from, until);
    }

    @Override
    public final long nextLong2() {
        return RandomDelayCalculator.PLATFORM_RANDOM.nextLong2();
    }

    @Override
    public final long nextLongInRange() {
        return RandomDelayCalculator.PLATFORM_RANDOM.nextLongInRange();
    }

}
