/*
 * Helper objects and classes whose methods all throw UnsupportedOperationException through
 * absent(). The one exception is d_2.a, a lambda that answers false for any pair. Constructing c_2
 * or m_2 succeeds; only calling their methods fails.
 */
package rf

// kotlin-reflect's resolve helpers under their R8 names. The library is not bundled: the calls
// that would need it throw.

private fun absent(): Nothing = throw UnsupportedOperationException("kotlin-reflect internals are not bundled")

/** The callable-equivalence lambda passed for type parameters: never equivalent. */
object d_2 {
    // As a JvmField, Java callers read it as a static field.
    @JvmField
    val a: (qe.l_2, qe.l_2) -> Boolean = { _, _ -> false }
}

/** DescriptorUtils: o = isDynamic, g = fqName of a class. */
object f_2 {
    @JvmStatic
    fun o(d: qe.l_2): Boolean = absent()

    @JvmStatic
    fun g(d: qe.g_2): Any = absent()
}

/** Type-constructor equality for two overriding candidates. */
class c_2(val a: qe.l_2, val b: qe.l_2, val allowSameSource: Boolean) : gg.c_2 {
    override fun f(a: types.model.y0_2, b: types.model.y0_2): Boolean = absent()
}

/** OverridingUtil; m = isOverridableBy, whose result's c() is the outcome's ordinal. */
class m_2(val equality: gg.c_2) {
    fun m(sup: qe.b_2, sub: qe.b_2, owner: qe.g_2?, checkReturnType: Boolean): Result = absent()

    interface Result { fun c(): Int }
}
