/*
 * Returns the value unchanged, or throws NullPointerException whose text is
 * String.valueOf(message).
 */
package app.preference;

/** Guava's Preconditions.checkNotNull under its bundled name. */
public final class PreferenceUtils {
    public static <T> T checkNotNull(T value, Object message) {
        if (value == null) throw new NullPointerException(String.valueOf(message));
        return value;
    }
}
