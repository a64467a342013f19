/*
 * Declares the message type; parseFrom throws InvalidProtocolBufferException for any input, empty
 * or not.
 */
package proto;

import com.google.protobuf.InvalidProtocolBufferException;

/** Firestore's local TargetProto message; parsing it is not needed here. */
public final class TargetProto extends com.google.protobuf.b_2 {
    public static TargetProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        throw new InvalidProtocolBufferException("TargetProto is not parsed here");
    }
}
