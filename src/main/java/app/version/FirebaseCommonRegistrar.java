/*
 * Replaces every space and every slash with an underscore, so "my lib/1" becomes "my_lib_1". A
 * null value throws a NullPointerException.
 */
package app.version;

/** firebase-common's registrar helper (private there): a value made safe for a user-agent string. */
public final class FirebaseCommonRegistrar {
    private FirebaseCommonRegistrar() {
    }

    public static String safeValue(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
