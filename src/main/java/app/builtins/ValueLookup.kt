package app.builtins

/** A merged kotlin-reflect lambda class under a renamed name; kind picks the body, none of which is bundled. */
class ValueLookup(@JvmField val kind: Int)
