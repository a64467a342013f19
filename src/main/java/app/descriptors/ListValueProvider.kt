package app.descriptors

// Returns the given list; the index is stored but does not change the result
class ListValueProvider(val list: ArrayList<Any?>, val index: Int) : () -> ArrayList<Any?> {
    /**
     * Returns the same list instance each call, so every caller shares it.
     */
    override fun invoke(): ArrayList<Any?> = list
}
