/*
 * Supplies the java.util.Random stored in a SharedStorage slot. The RandomBase draw methods call
 * getRandom on every draw, so they read it each time.
 */
package random.util;

import java.util.Random;

import app.util.collect.Checks;
import storage.SharedStorage;

public final class DefaultRandom extends RandomBase {


    @Override
    public Random getRandom() {
        SharedStorage shared = this.implStorage;
        Object random = shared.get();
        Checks.checkNotNullExpressionValue(random, "implStorage.get()");
        return (Random) random;
    }

    /**
     * the random implementation
     */
    public final SharedStorage implStorage = new SharedStorage(5);

}
