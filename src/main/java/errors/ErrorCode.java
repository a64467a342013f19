/*
 * Maps numeric codes to constants. Each constant keeps its int, and byValue indexes them all by
 * it, so byValue.get(14) gives UNAVAILABLE and an unknown value gives null.
 */
package errors;

import android.util.SparseArray;

/** FirebaseFirestoreException.Code (by gRPC value) as the bundled code names it; INVALID_PAYLOD is transport's drop reason. */
public enum ErrorCode {
    OK(0), CANCELLED(1), UNKNOWN(2), INVALID_ARGUMENT(3), DEADLINE_EXCEEDED(4), NOT_FOUND(5), ALREADY_EXISTS(6),
    PERMISSION_DENIED(7), RESOURCE_EXHAUSTED(8), FAILED_PRECONDITION(9), ABORTED(10), OUT_OF_RANGE(11),
    UNIMPLEMENTED(12), INTERNAL(13), UNAVAILABLE(14), DATA_LOSS(15), UNAUTHENTICATED(16), INVALID_PAYLOD(-1);

    public static final SparseArray<ErrorCode> byValue = new SparseArray<>();

    static {
        // The static block runs after every constant exists, so values() is complete; -1 is stored
        // like any other key.
        for (ErrorCode code : values()) byValue.put(code.value, code);
    }

    public final int value;

    ErrorCode(int value) { this.value = value; }
}
