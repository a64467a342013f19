/*
 * Holds a message's default instance, its info string and its object table, all final and set once
 * by the constructor.
 */
package com.google.protobuf;

/** protobuf-lite's RawMessageInfo under its shrunk name. */
public final class p1_2 {
    public final g0_2 defaultInstance;
    public final String info;
    public final Object[] objects;

    public p1_2(g0_2 defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
