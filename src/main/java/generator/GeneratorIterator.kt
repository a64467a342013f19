package generator

import java.util.NoSuchElementException

// Generator Iterator
class GeneratorIterator<T: Any>(private val sequence: GeneratorSequence<T>) : Iterator<T> {
    // -2 for initial unknown, -1 for next unknown, 0 for done, 1 for continue
    private var state: Int = -2

    private var nextValue: T? = null

    private fun computeNext() {
        // The first call asks for the initial value; later calls derive each value from the
        // previous one.
        nextValue = if (state == -2)
            sequence.initial()
        else
            sequence.next(nextValue!!)
        // A null result ends the sequence, so state 0 is final and later calls never compute
        // again.
        state = if (nextValue == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (state < 0) {
            computeNext()
        }
        return state == 1
    }

    override fun next(): T {
        if (state < 0) {
            computeNext()
        }
        if (state == 0) {
            throw NoSuchElementException()
        }
        // Here state is 1, so nextValue is non-null.
        val result = nextValue as T
        // The value is kept: it seeds the next computation
        state = -1
        return result
    }
}
