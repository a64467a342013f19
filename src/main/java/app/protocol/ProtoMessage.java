/*
 * A message class holding one shared default instance.
 */
package app.protocol;

import com.google.protobuf.f0_2;
import com.google.protobuf.g0_2;

/** A protobuf-lite message (only its default instance and builder are used). */
public final class ProtoMessage extends g0_2 {
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();

    public static ProtoMessage getDefaultInstance() { return DEFAULT_INSTANCE; }

    @Override
    public Object i(f0_2 method) { return method == f0_2.NEW_BUILDER ? new ProtoHolder() : DEFAULT_INSTANCE; }
}
