/*
 * Holds the message instance it was built from, fixed at construction.
 */
package com.google.protobuf;

/** protobuf-lite's GeneratedMessageLite.Builder under its shrunk name. */
public class d0_2 {
    public final g0_2 defaultInstance;

    public d0_2(g0_2 defaultInstance) { this.defaultInstance = defaultInstance; }
}
