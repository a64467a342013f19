/*
 * Builds a child of the root built-ins package from one of the source's two names.
 */
package app.builtins

import names.BuiltInsPackage

class BuiltInsSourceLambda(@JvmField val source: BuiltInsSource, @JvmField val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> compute()
            else -> compute()
        }
    }

    fun compute(): BuiltInsPackage {
        return when (kind) {
            // kind 0 picks secondaryName; every other value, such as 1, picks primaryName.
            0 -> BuiltInsNames.ROOT_PACKAGE.child(source.secondaryName)
            else -> BuiltInsNames.ROOT_PACKAGE.child(source.primaryName)
        }
    }
}
