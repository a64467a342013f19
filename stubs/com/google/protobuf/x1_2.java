// Stands in for protobuf-lite's shared message reader (R8-renamed); only created.
package com.google.protobuf;

public final class x1_2 {
}
