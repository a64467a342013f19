/*
 * Its one static method, k0, raises UnsupportedOperationException for any iterable and item it is
 * given.
 */
package td

/** kotlin-reflect's collection helper under its R8 name (ModuleSelector); not bundled, so it throws. */
object q_2 {
    @JvmStatic
    fun k0(items: Iterable<Any?>, item: Any?): Any? = throw UnsupportedOperationException("kotlin-reflect internals are not bundled")
}
