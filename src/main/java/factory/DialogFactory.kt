package factory

/** A merged kotlin-reflect lambda class under a renamed name; kind picks the body, none of which is bundled. */
class DialogFactory(@JvmField val kind: Int, @JvmField val arity: Int)
