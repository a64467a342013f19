package com.google.protobuf;

/** protobuf-lite's Parser under its shrunk name. */
public interface l1_2 {
}
