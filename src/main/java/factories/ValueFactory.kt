package factories

/** A merged kotlin-reflect lambda class under a renamed name; kind picks the body, none of which is bundled. */
class ValueFactory(@JvmField val kind: Int)
