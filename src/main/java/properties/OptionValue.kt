package properties

/** A renderer option with the value it started from (kotlin-reflect's option property, under a renamed name). */
open class OptionValue(@JvmField val initialValue: Any?)
