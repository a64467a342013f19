/*
 * Gives each thread its own java.util.Random, created on that thread's first get; the kind value
 * is only stored.
 */
package storage;

import java.util.Random;

/** kotlin.random's per-thread java.util.Random holder (FallbackThreadLocalRandom.implStorage) under its bundled name. */
public final class SharedStorage extends ThreadLocal<Object> {
    public final int kind;

    public SharedStorage(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        return new Random();
    }
}
