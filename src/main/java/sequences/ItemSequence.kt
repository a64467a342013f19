package sequences

/** A sequence under the name the dead reflection case uses (kotlin.sequences.Sequence). */
interface ItemSequence<out T> : Sequence<T>
