/*
 * Wraps Kotlin's asSequence for Java callers.
 */
package collections;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

/** kotlin.collections' asSequence under a renamed name. */
public final class IterableOps {
    private IterableOps() {}

    public static Sequence asSequence(Iterable items) {
        // The sequence is lazy: items are read only when the sequence is consumed.
        return CollectionsKt.asSequence(items);
    }
}
