/*
 * Declares a class map getter and a lookup by qualified name; reading either always throws
 * UnsupportedOperationException.
 */
package pe

/** kotlin-reflect's JavaToKotlinClassMap under its R8 name; not bundled, so it throws. */
object d_2 {
    @JvmStatic
    val k: Map<Any, Any?> get() = throw UnsupportedOperationException("kotlin-reflect internals are not bundled")

    @JvmStatic
    fun f(fqName: of.c_2): of.ClassId? = throw UnsupportedOperationException("kotlin-reflect internals are not bundled")
}
