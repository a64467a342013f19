/*
 * Exposes which of five function kinds a descriptor has.
 */
package app.reflect2

/** kotlin-reflect's FunctionClassDescriptor as the constructors see it: its kind. */
interface FunctionClassDescriptor {
    val kind: Kind

    enum class Kind { FUNCTION, SUSPEND_FUNCTION, EXTENSION_FUNCTION, K_FUNCTION, K_SUSPEND_FUNCTION }
}
