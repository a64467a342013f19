/*
 * Implements the raw draws of RandomDelayCalculator by delegating each one to whatever Random a
 * subclass returns from getRandom. The inherited range helpers then use that source.
 */
package random.util;

import java.util.Random;

public abstract class RandomBase extends RandomDelayCalculator {


    public abstract Random getRandom();

    @Override
    public int nextInt2() {
        return this.getRandom().nextInt();
    }

    @Override
    public long nextLong2() {
        return this.getRandom().nextLong();
    }

    @Override
    public float nextFloat2() {
        return this.getRandom().nextFloat();
    }

    @Override
    public int nextBits(int bitCount) {
        // -bitCount >> 31 is all ones for 1..32 and zero otherwise, so a bitCount of 0 yields 0
        // instead of the unshifted int. Otherwise the top bitCount bits are kept: 3 gives 0..7.
        return -bitCount >> 31 & this.getRandom().nextInt() >>> 32 - bitCount;
    }

}
