/*
 * Formats the empty random-range message; e.g. from 5 until 5 gives Random range is empty: [5, 5).
 */
package messages;

/** kotlin.random's range check message (RandomKt.boundsErrorMessage) under its bundled name. */
public final class RangeErrorMessages {
    public static String rangeError(Object from, Object until) {
        return "Random range is empty: [" + from + ", " + until + ").";
    }
}
