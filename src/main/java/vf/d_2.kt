/*
 * The static e takes a qe.l_2 and raises UnsupportedOperationException on every call.
 */
package vf

/** kotlin-reflect's DescriptorUtilsKt under its R8 name; e = builtIns. Not bundled, so it throws. */
object d_2 {
    @JvmStatic
    fun e(d: qe.l_2): ne.k_2 = throw UnsupportedOperationException("kotlin-reflect internals are not bundled")
}
