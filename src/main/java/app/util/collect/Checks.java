/*
 * Decodes two-, three- and four-byte UTF-8 sequences into chars and throws
 * InvalidProtocolBufferException on malformed input. Each decoder checks its continuation bytes
 * and the overlong or out-of-range lead combinations before it writes anything. It then writes one
 * char at pos, or two surrogates at pos and pos + 1 for four bytes.
 */
package app.util.collect;

import com.google.protobuf.InvalidProtocolBufferException;

/** The Kotlin checks under this package's name: see checks.Checks. Also protobuf's Utf8 decoding steps. */
public class Checks extends checks.Checks {
    private static InvalidProtocolBufferException invalidUtf8() {
        return new InvalidProtocolBufferException("Protocol message had invalid UTF-8.");
    }

    private static boolean notTrailing(byte b) {
        // Java bytes are signed, so continuation bytes 0x80 to 0xBF are -128 to -65, and any byte
        // above (byte) 0xBF is not one.
        return b > (byte) 0xBF;
    }

    public static void decodeTwoBytes(byte b1, byte b2, char[] out, int pos) throws InvalidProtocolBufferException {
        // Leads 0xC0 and 0xC1 would be overlong, and they fall below 0xC2. Example: C3 A9 gives (3
        // << 6) | 0x29 = 0xE9.
        if (b1 < (byte) 0xC2 || notTrailing(b2)) throw invalidUtf8();
        out[pos] = (char) (((b1 & 0x1F) << 6) | (b2 & 0x3F));
    }

    public static void decodeThreeBytes(byte b1, byte b2, byte b3, char[] out, int pos) throws InvalidProtocolBufferException {
        // A lead of E0 needs a second byte of at least A0, which excludes overlong forms. A lead
        // of ED needs one below A0, which excludes the surrogate range.
        if (notTrailing(b2) || (b1 == (byte) 0xE0 && b2 < (byte) 0xA0) || (b1 == (byte) 0xED && b2 >= (byte) 0xA0) || notTrailing(b3)) {
            throw invalidUtf8();
        }
        // Example: E2 82 AC gives 0x2000 | 0x80 | 0x2C = 0x20AC.
        out[pos] = (char) (((b1 & 0x0F) << 12) | ((b2 & 0x3F) << 6) | (b3 & 0x3F));
    }

    public static void decodeFourBytes(byte b1, byte b2, byte b3, byte b4, char[] out, int pos) throws InvalidProtocolBufferException {
        // The shifted sum is zero only when lead F0 has a second byte of at least 0x90, or lead F4
        // one below 0x90. Leads F1 to F3 pass with any continuation byte, and leads from F5 up
        // always fail.
        if (notTrailing(b2) || (((b1 << 28) + (b2 - (byte) 0x90)) >> 30) != 0 || notTrailing(b3) || notTrailing(b4)) {
            throw invalidUtf8();
        }
        int cp = ((b1 & 0x07) << 18) | ((b2 & 0x3F) << 12) | ((b3 & 0x3F) << 6) | (b4 & 0x3F);
        // Example: F0 9F 98 80 gives 0x1F600, which is above 0xFFFF and so is written as a
        // surrogate pair; out needs room for both chars.
        out[pos] = Character.highSurrogate(cp);
        out[pos + 1] = Character.lowSurrogate(cp);
    }

    /** kotlin-reflect's Annotations.hasAnnotation default: finding it by name gives one. */
    public static boolean hasAnnotation(descriptors.Annotations annotations, names.BuiltInsPackage fqName) {
        return annotations.findAnnotation(fqName) != null;
    }
}
