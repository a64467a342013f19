// Stands in for protobuf's Timestamp (R8-renamed).
package com.google.protobuf;

public final class c2_2 {
    public long seconds;
    public int nanos;
}
