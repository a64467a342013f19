/*
 * Wraps standard sequence operations in named classes that delegate to an inner sequence.
 * FilteredSequence compares the predicate result to true, so a null or non-Boolean result counts
 * as false: those items drop when sendWhen is true and are kept when it is false.
 */
package sequences

import kotlin.sequences.filter
import kotlin.sequences.filterNot

// kotlin.sequences' pieces under renamed names.

class MappedSequence(s: Sequence<Any?>) : Sequence<Any?> by s

class ConcatSequence(s: Sequence<Any?>) : Sequence<Any?> by s

/** FilteringSequence: keeps the items for which predicate equals sendWhen. */
class FilteredSequence(s: Sequence<Any?>, sendWhen: Boolean, predicate: (Any?) -> Any?) :
    Sequence<Any?> by (if (sendWhen) s.filter { predicate(it) == true } else s.filterNot { predicate(it) == true })

class FilteredIterator(s: FilteredSequence) : Iterator<Any?> by s.iterator()

object SequenceOps {
    @JvmStatic
    fun map(s: Sequence<Any?>, transform: (Any?) -> Any?) = MappedSequence(s.map(transform))

    @JvmStatic
    fun plus(s: Sequence<Any?>, element: Any?) = ConcatSequence(s + sequenceOf(element))
}
