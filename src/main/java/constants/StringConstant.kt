package constants

/** kotlin-reflect's string constant value under a renamed name. */
class StringConstant(val value: String)
