package app.holders

/** A holder of one value (kotlin-reflect's lazy erasure holder under a renamed name). */
class ValueHolder(@JvmField var value: Any?)
