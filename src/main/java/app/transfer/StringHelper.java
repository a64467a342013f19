/*
 * Static string helpers that append a value to a caller's builder and close it with a character,
 * plus an interpolation and a null fallback. appendAndBuild and appendClose only forward to
 * appendAndClose, so all three produce the same text.
 */
package app.transfer;

/** The string-building helpers the data classes' toString and the logs use. */
public final class StringHelper {
    private StringHelper() {
    }

    public static String concat(Object a, Object b) {
        // String.valueOf turns a null a into "null", and concatenation does the same for b, so
        // concat(null, 5) gives "null5".
        return String.valueOf(a) + b;
    }

    public static String appendAndClose(StringBuilder sb, Object value, char close) {
        // Also changes the caller's builder: on a builder holding "(", appendAndClose(sb, "x",
        // ')') gives "(x)" and leaves that text in sb.
        return sb.append(value).append(close).toString();
    }

    public static String appendAndBuild(StringBuilder sb, Object value, char close) {
        return appendAndClose(sb, value, close);
    }

    public static String appendClose(StringBuilder sb, Object value, char close) {
        return appendAndClose(sb, value, close);
    }

    /**
     * The int overload appends the digits directly: on "[", appendIntAndClose(sb, 42, ']') gives
     * "[42]".
     */
    public static String appendIntAndClose(StringBuilder sb, int value, char close) {
        return sb.append(value).append(close).toString();
    }

    public static String appendTo(StringBuilder sb, String value, String tail) {
        return sb.append(value).append(tail).toString();
    }

    /**
     * The builder comes back unbuilt so callers can keep appending: ("x=", 1, ", y=", 2, ")")
     * holds "x=1, y=2)".
     */
    public static StringBuilder startBuilder(String a, int b, String c, int d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    /** (to - from) * fraction + base. */
    public static float interpolate(float to, float from, float fraction, float base) {
        // base is added as it is, not to from: to 10, from 4, fraction 0.5 and base 1 give 6 × 0.5
        // + 1 = 4.
        return (to - from) * fraction + base;
    }

    public static String valueOrDefault(String value, String fallback) {
        return value != null ? value : fallback;
    }
}
