/*
 * Joins an iterable and a collection into a new list.
 */
package collections;

import java.util.ArrayList;
import java.util.Collection;

/** kotlin.collections' plus under the name the search code calls. */
public final class ListUtils {
    private ListUtils() {}

    /**
     * Keeps order and leaves both inputs untouched, so [1, 2] and [3] give [1, 2, 3].
     */
    public static ArrayList concat(Iterable first, Collection second) {
        ArrayList result = new ArrayList();
        for (Object o : first) result.add(o);
        result.addAll(second);
        return result;
    }
}
