package app.shared

/** A merged kotlin-reflect companion class under a renamed name; kind picks the body, none of which is bundled. */
class SharedCompanion(@JvmField val kind: Int, @JvmField val arity: Int)
