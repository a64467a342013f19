/*
 * Names the packages where the plain, suspend and reflective function classes live, as static
 * fields for Java callers.
 */
package app.builtins

import app.names.QualifiedName

/** StandardNames' packages of the function classes. */
object BuiltinPackages {
    @JvmField val FUNCTION_PACKAGE = QualifiedName("kotlin")
    @JvmField val SUSPEND_FUNCTION_PACKAGE = QualifiedName("kotlin.coroutines")
    @JvmField val KFUNCTION_PACKAGE = QualifiedName("kotlin.reflect")
}
