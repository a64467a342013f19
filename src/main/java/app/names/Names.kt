/*
 * Two string wrappers whose toString returns the wrapped text; SimpleName can be built only
 * through of.
 */
package app.names

// kotlin-reflect's names under renamed names.

/** FqName. */
class QualifiedName(val asString: String) {
    override fun toString() = asString
}

/** Name. */
class SimpleName private constructor(val asString: String) {
    override fun toString() = asString

    companion object {
        @JvmStatic
        fun of(name: String) = SimpleName(name)
    }
}
