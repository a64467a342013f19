package implementations

/** kotlin-reflect's value parameter descriptor, under a renamed name: only its type. */
class ValueParameterImpl(@JvmField val type: Any?)
