package typecheck

class ArrayMapIterator(val map: ArrayMapImpl) : AbstractIterator<Any>() {
    /**
     * Starts one before the first slot so the first computeNext examines index 0.
     */
    private var index: Int = -1

    override fun computeNext() {
        // Skip empty slots until the next stored value or the end of the array
        do {
            index++
            val values = map.values
        } while (index < values.size && values[index] == null)

        if (index >= map.values.size) {
            done()
        } else {
            // The loop only stops before the end on a non-null slot.
            setNext(map.values[index]!!)
        }
    }
}
