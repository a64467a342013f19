package firestore.remote;

import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.protobuf.l_2;

import errors.ErrorCode;
import io.grpc.Status;

import io.grpc.StatusException;

import java.security.SecureRandom;

/** A collection of static helper methods. */
public abstract class ErrorHandler {

    public static final int ZERO = 0;

    static {
        // instance is created for its initialisation side effect only
        new SecureRandom();
    }

    /**
     * Compares the given arrays byte-by-byte and returns a negative value if left preceeds right, 0
     * if they're equal and a positive value if left follows right.
     */
    public static int compareBytes(byte[] left, byte[] right) {
        int size = Math.min(left.length, right.length);
        for (int i = 0; i < size; ++i) {
            int leftByte = left[i] & 0xff;
            int rightByte = right[i] & 0xff;
            if (leftByte < rightByte) {
                return -1;
            }
            if (leftByte > rightByte) {
                return 1;
            }
        }
        return compareInts(left.length, right.length);
    }

    /**
     * Compares the given byte strings byte-by-byte and returns a negative value if left preceeds
     * right, 0 if they're equal and a positive value if left follows right.
     */
    public static int compareByteStrings(l_2 left, l_2 right) {
        int size = Math.min(left.size(), right.size());
        for (int i = 0; i < size; ++i) {
            int leftByte = left.f(i) & 0xff;
            int rightByte = right.f(i) & 0xff;
            if (leftByte < rightByte) {
                return -1;
            }
            if (leftByte > rightByte) {
                return 1;
            }
        }
        return compareInts(left.size(), right.size());
    }

    /** Compares the provided values, and returns -1, 0, or 1 as appropriate. */
    public static int compareInts(int left, int right) {

    return Integer.compare(left, right);
}

    /**
     * Compares a {@code double} with a {@code long}.
     *
     * @param left The {@code double} to compare.
     * @param right The {@code long} to compare.
     * @return {@code -1} if {@code left} is NaN or less than {@code right}; {@code 1} if {@code left}
     *     is greater. When the integral part of {@code left} equals {@code right}, the result of a
     *     further comparison of both values is returned.
     */
    public static int compareDoubleToLong(double left, long right) {
        if (Double.isNaN(left)) {
            return -1;
        } else if (left < -Math.pow(2, 63)) {
            return -1;
        } else if (left >= Math.pow(2, 63)) {
            return 1;
        }
        long doubleLongMinusLongExponent = (long) left;
        int integralResult = Long.compare(doubleLongMinusLongExponent, right);

        return integralResult != 0 ? integralResult : com.bumptech.glide.e_2.n(left, right);
    }

    /** Wraps an exception as a FirestoreException. */
    public static FirebaseFirestoreException toFirestoreException(Status status) {
        StatusException cause = new StatusException(status);
        String message = cause.getMessage();
        int codeValue = status.getCode().value();
        ErrorCode code = (ErrorCode) ErrorCode.byValue.get(codeValue, ErrorCode.UNKNOWN);
        return new FirebaseFirestoreException(message, code, cause);
    }

    /**
     * Returns a StringBuilder builder containing {@code elementCount} copies of {@code s}, separated
     * by {@code separator}.
     */
    public static StringBuilder repeatWithSeparator(CharSequence s, int elementCount, String separator) {
        StringBuilder builder = new StringBuilder();
        if (elementCount == 0) return builder;
        builder.append(s);
        for (int i = 1; i < elementCount; ++i) {
            builder.append(separator).append(s);
        }
        return builder;
    }

    /** Represents {@code bytes} as a friendly hexadecimal string. */
    public static String toHex(l_2 byteString) {
        StringBuilder result = new StringBuilder(byteString.size() * 2);
        int len = byteString.size();
        for (int i = 0; i < len; ++i) {
            int value = byteString.f(i) & 0xFF;
            result.append(Character.forDigit(value >>> 4, 16));
            result.append(Character.forDigit(value & 0x0F, 16));
        }
        return result.toString();
    }
}
