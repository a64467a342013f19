/*
 * Declares the message type; parseFrom always throws InvalidProtocolBufferException whatever the
 * bytes, so every read through it fails.
 */
package proto;

import com.google.protobuf.InvalidProtocolBufferException;

/** Firestore's local MaybeDocumentProto message; parsing it is not needed here. */
public final class MaybeDocumentProto extends com.google.protobuf.b_2 {
    public static MaybeDocumentProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        throw new InvalidProtocolBufferException("MaybeDocumentProto is not parsed here");
    }
}
