/*
 * Helpers for values passed as ints in which 0 means absent: m and s throw NullPointerException on
 * 0, z names values 1 to 4, and e folds one field into a running hash.
 */
package androidx.fragment.app;

/**
 * R8-merged helpers for enums unboxed to ints (ordinal + 1, 0 standing for null).
 */
public final class e_2 {

    public static void m(int value, String name) {
        if (value == 0) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    public static void s(int value, String expression) {
        if (value == 0) throw new NullPointerException(expression + " must not be null");
    }

    /** Name of a touch direction. */
    public static String z(int value) {
        switch (value) {
            case 1: return "UP";
            case 2: return "DOWN";
            case 3: return "LEFT";
            case 4: return "RIGHT";
            default: return "null";
        }
    }

    /** Stands where the shrunk build dropped a cast to a class it removed; the branch throws right after. */
    public static void p(Object value) {
    }

    /** One step of a data class hash: adds a nullable field's hash, then multiplies. */
    public static int e(Object field, int hash, int multiplier) {
        // For example hash 7, a field whose hash is 5 and multiplier 31 give (7 + 5) * 31 = 372; a
        // null field adds 0.
        return (hash + (field == null ? 0 : field.hashCode())) * multiplier;
    }
}
