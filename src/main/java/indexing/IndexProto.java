/*
 * parseFrom reads nothing and always throws InvalidProtocolBufferException, so callers must treat
 * every index payload as a parse failure.
 */
package indexing;

import com.google.protobuf.InvalidProtocolBufferException;

/** Firestore's Index message; parsing it is not needed here. */
public final class IndexProto {
    public static IndexProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        throw new InvalidProtocolBufferException("Index is not parsed here");
    }
}
