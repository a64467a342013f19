/*
 * A byte string over an array: j copies a slice in, and toBytes copies the whole array out.
 */
package com.google.protobuf;

/** protobuf-lite's ByteString as the bundled Firestore code names it. */
public class l_2 {
    public static final k_2 b = new k_2(new byte[0]);
    public final byte[] bytes;

    l_2(byte[] bytes) { this.bytes = bytes; }

    public static l_2 j(byte[] data, int offset, int length) {
        // Copies length bytes starting at offset, so later changes to data do not show through. A
        // bad range throws from arraycopy.
        byte[] copy = new byte[length];
        System.arraycopy(data, offset, copy, 0, length);
        return new k_2(copy);
    }

    public int size() { return bytes.length; }

    public byte f(int index) { return bytes[index]; }

    public byte[] toBytes() { return bytes.clone(); }
}
