/*
 * Lazy sequence whose iterator, a GeneratorIterator, reads the first value via initial and each
 * later one via next.
 */
package generator

/** kotlin.sequences.GeneratorSequence under its bundled name. */
class GeneratorSequence<T : Any>(private val getInitialValue: () -> T?, private val getNextValue: (T) -> T?) : Sequence<T> {
    fun initial(): T? = getInitialValue()

    fun next(value: T): T? = getNextValue(value)

    override fun iterator(): Iterator<T> = GeneratorIterator(this)
}
