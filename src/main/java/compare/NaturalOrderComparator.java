/*
 * Orders two values by casting the first to Comparable and calling its compareTo with the second,
 * so a first argument that is not Comparable throws ClassCastException.
 */
package compare;

import java.util.Comparator;

/** Compares Comparable values in their natural order (Gson's NATURAL_ORDER). */
public final class NaturalOrderComparator implements Comparator {
    public final int kind;

    public NaturalOrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return ((Comparable) a).compareTo(b);
    }
}
