/*
 * Abstract message base: each subclass answers every operation through i.
 */
package com.google.protobuf;

import java.util.concurrent.ConcurrentHashMap;

/** protobuf-lite's GeneratedMessageLite under its shrunk name: t registers a default instance, h makes a builder. */
public abstract class g0_2 extends b_2 {
    static final ConcurrentHashMap<Class<?>, g0_2> defaults = new ConcurrentHashMap<>();

    public static void t(Class<?> type, g0_2 defaultInstance) { defaults.put(type, defaultInstance); }

    public abstract Object i(f0_2 method);

    /**
     * Asks the subclass's i for NEW_BUILDER and casts the answer, so i must return a d0_2 for that
     * case.
     */
    public final d0_2 h() { return (d0_2) i(f0_2.NEW_BUILDER); }
}
