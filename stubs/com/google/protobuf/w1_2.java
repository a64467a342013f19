// Stands in for protobuf-lite's shared message writer (R8-renamed); only created.
package com.google.protobuf;

public final class w1_2 {
}
