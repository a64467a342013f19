/*
 * Turns raw int, long and bit draws from subclasses into bounded values: a half-open int range, an
 * inclusive int range, and a fixed long range. Default forwards everything to PLATFORM_RANDOM,
 * which RandomProvider supplies.
 */
package random.util;

import messages.RangeErrorMessages;
import platform.RandomProvider;

public abstract class RandomDelayCalculator {

    public static final SerializableRandom Default = new SerializableRandom(0);

    public static final RandomDelayCalculator PLATFORM_RANDOM = RandomProvider.INSTANCE.defaultRandom();

    /**
     * Both ends are inclusive because max + 1 is passed as the exclusive bound. If max is
     * Integer.MAX_VALUE, max + 1 wraps to MIN_VALUE and the range check throws.
     */
    public static int between(int min, int max) {
        return Default.nextIntInRange(min, max + 1);
    }

    public int nextIntInRange(int from, int until) {
        if (!(until > from)) {
            String quotedString = RangeErrorMessages.rangeError(from, until);
            throw (new IllegalArgumentException(quotedString.toString()));
        } else {
            int n = until - from;
            // n is negative only when until - from overflows int. MIN_VALUE, a span of exactly
            // 2^31, still goes through the power-of-two path.
            if (n > 0 || n == Integer.MIN_VALUE) {
                // Powers of two take that many random bits directly: n = 8 gives i = 3, then from
                // + nextBits(3).
                if ((-n & n) == n) {
                    int i = 31 - Integer.numberOfLeadingZeros(n);
                    return from + this.nextBits(i);
                }

                int rnd;
                int offset;
                do {
                    // Rejection loop. rnd - offset starts rnd's block of n values, and if that
                    // block passes Integer.MAX_VALUE the sum overflows negative and the draw
                    // repeats. This keeps every offset equally likely.
                    rnd = this.nextInt2() >>> 1;
                    offset = rnd % n;
                } while (n - 1 + (rnd - offset) < 0);
                return from + offset;
            }

            // The span is wider than int, so whole ints are drawn until one lands in [from,
            // until).
            int rnd;
            do {
                rnd = this.nextInt2();
            } while (from > rnd || rnd >= until);

            return rnd;
        }
    }

    /**
     * Returns a value in [2000, 3500).
     */
    public long nextLongInRange() {
        long r;
        long n;
        do {
            // This is the same rejection scheme with n = 1500 on a non-negative long. It redraws
            // when r's block of 1500 would overflow.
            r = this.nextLong2() >>> 1;
            n = r % 1500L;
        } while (r - n + 1499L < 0L);

        return 2000L + n;
    }

    public abstract int nextInt2();

    public abstract long nextLong2();

    public abstract float nextFloat2();

    public abstract int nextBits(int bitCount);
}
