/*
 * Gets a type's constructor, or a type as a simple type, maybe null.
 */
package gg

/** kotlin-reflect's TypeSystemContext under its R8 name; q = typeConstructor, n0 = asSimpleType. */
interface b_2 {
    fun q(type: ig.f_2): Any?
    fun n0(type: Any?): ig.g_2?
}
