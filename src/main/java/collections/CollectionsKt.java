/*
 * Copies a collection into a new, independently mutable list.
 */
package collections;

import java.util.ArrayList;
import java.util.Collection;

/** kotlin.collections' toMutableList under the name the shrunk code calls. */
public final class CollectionsKt {
    private CollectionsKt() {}

    public static ArrayList toMutableList(Collection collection) {
        // Always a fresh ArrayList, so changing it never touches the source.
        return new ArrayList(collection);
    }
}
