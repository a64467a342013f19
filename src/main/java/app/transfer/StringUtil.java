/*
 * Joins the given strings end to end with no separator between them.
 */
package app.transfer;

/** String concatenation helper of the bundled library code. */
public final class StringUtil {
    public static String concat(String... parts) {
        return String.join("", parts);
    }
}
