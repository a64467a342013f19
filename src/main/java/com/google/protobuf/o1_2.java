/*
 * An ArrayList that also satisfies m0_2; d is one instance every caller shares.
 */
package com.google.protobuf;

import java.util.ArrayList;

/** protobuf-lite's ProtobufArrayList under its shrunk name: d is the shared empty list. */
public final class o1_2 extends ArrayList<Object> implements m0_2 {
    public static final o1_2 d = new o1_2();
}
