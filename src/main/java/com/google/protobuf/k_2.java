/*
 * Concrete byte string whose constructor is package-private, so instances come from l_2.
 */
package com.google.protobuf;

/** protobuf-lite's LiteralByteString as the bundled code names it. */
public final class k_2 extends l_2 {
    k_2(byte[] bytes) { super(bytes); }
}
