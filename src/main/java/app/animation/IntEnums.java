/*
 * hashOf returns the value itself, so 3 hashes to 3.
 */
package app.animation;

/**
 * Helpers for enums unboxed to ints (ordinal + 1).
 */
public final class IntEnums {

    public static int hashOf(int value) {
        return value;
    }
}
