/*
 * Gives Java callers Kotlin's last() for lists.
 */
package collections;

import java.util.List;

/** kotlin.collections' list helpers under the name the callers use. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static Object last(List list) {
        // Throws NoSuchElementException when the list is empty.
        return kotlin.collections.CollectionsKt.last(list);
    }
}
