/*
 * A non-instantiable holder whose a() returns ExtensionRegistryLite's empty registry on every
 * call.
 */
package com.google.protobuf;

/** protobuf-lite's ExtensionRegistryLite under its shrunk name: a() is getEmptyRegistry. */
public final class w_2 {
    private w_2() {
    }

    public static ExtensionRegistryLite a() {
        return ExtensionRegistryLite.getEmptyRegistry();
    }
}
