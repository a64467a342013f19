/*
 * Holds one static mutable flag; the class cannot be instantiated.
 */
package internal;

/** Play Core's parcel helper under a renamed name; the chunk calls read flag and do not use it. */
public final class ParcelCodec {
    public static int flag;

    private ParcelCodec() {
    }
}
