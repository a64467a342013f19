/*
 * Singleton whose defaultRandom builds a fresh DefaultRandom on every call, returned as
 * RandomDelayCalculator.
 */
package platform;

import random.util.DefaultRandom;
import random.util.RandomDelayCalculator;

/** kotlin.internal.PlatformImplementations under its bundled name: only the default random is used. */
public final class RandomProvider {
    public static final RandomProvider INSTANCE = new RandomProvider();

    public RandomDelayCalculator defaultRandom() {
        return new DefaultRandom();
    }
}
