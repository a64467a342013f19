/*
 * c gives a fresh empty array unless a subclass overrides it.
 */
package com.google.protobuf;

/** protobuf-lite's AbstractMessageLite as the bundled code names it: c() is toByteArray. */
public abstract class b_2 {
    public byte[] c() { return new byte[0]; }
}
