/*
 * Static Java entry points into kotlin.text's StringsKt, with the optional arguments fixed.
 */
package app.text;

import java.util.List;
import kotlin.text.StringsKt;

/** kotlin.text's StringsKt functions under their bundled name. */
public final class StringExtensions {
    public static String replace(String s, String oldValue, String newValue) {
        // Case-sensitive, and replaces every match.
        return StringsKt.replace(s, oldValue, newValue, false);
    }

    public static boolean startsWith(String s, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(s, prefix, ignoreCase);
    }

    public static List<String> split(CharSequence s, String[] delimiters) {
        // Case-sensitive with limit 0, so every part is kept: splitting "a,b,,c" on "," gives [a,
        // b, , c].
        return StringsKt.split(s, delimiters, false, 0);
    }

    public static String substringByLast(String s, String delimiter, String missing) {
        // Example: ("a/b/c", "/", "x") gives "c"; with no "/" in s, the result is "x".
        return StringsKt.substringAfterLast(s, delimiter, missing);
    }
}
