/*
 * Provides an immutable list that has no elements.
 */
package collections;

import java.util.AbstractList;

/** kotlin.collections' EmptyList under a renamed name. */
public final class EmptyCollection extends AbstractList<Object> {
    /**
     * One shared instance is enough, since the list never holds state.
     */
    public static final EmptyCollection INSTANCE = new EmptyCollection();

    @Override
    public Object get(int index) {
        // Every index is out of range here because size is always 0, so this always throws.
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
