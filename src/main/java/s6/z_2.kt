package s6

/** A function interface of Play Billing's shaded helpers under its R8 name (merged into AppHelpers). */
interface z_2 { fun apply(input: Any?): Any? }
