package generator

// Shared callable reference to Sequence.iterator
object IteratorReference : Function1<Sequence<*>, Iterator<*>> {
    /**
     * Returns a fresh iterator on each call.
     */
    override fun invoke(sequence: Sequence<*>): Iterator<*> = sequence.iterator()
}
