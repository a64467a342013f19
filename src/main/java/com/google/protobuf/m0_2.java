package com.google.protobuf;

import java.util.List;

/** protobuf-lite's ProtobufList under its shrunk name. */
public interface m0_2 extends List<Object> {
}
