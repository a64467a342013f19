package types

/** kotlin-reflect's type projection, under a renamed name. */
class TypeArgument(@JvmField val type: Any?)
