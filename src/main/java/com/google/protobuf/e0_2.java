/*
 * A parser that only keeps the message instance it was built with.
 */
package com.google.protobuf;

/** protobuf-lite's DefaultInstanceBasedParser under its shrunk name. */
public final class e0_2 implements l1_2 {
    public final g0_2 defaultInstance;

    public e0_2(g0_2 defaultInstance) { this.defaultInstance = defaultInstance; }
}
