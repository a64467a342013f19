/*
 * Type-checker interfaces with only the members used: a type's constructor and declaration,
 * substitution under a variance, and a transform of a type to a simple type.
 */
package fg

// kotlin-reflect's type-checker pieces under their R8 names: only the members the bundled code names.

/** KotlinType; v0 = its constructor, whose f() is the declaration. */
interface z_2 {
    fun v0(): Constructor

    interface Constructor { fun f(): Any? }
}

/** TypeCheckerState. */
interface x0_2

/** Variance. */
enum class o1_2 { INVARIANT, IN_VARIANCE, OUT_VARIANCE }

/** TypeSubstitutor; i = safeSubstitute. */
interface j1_2 { fun i(type: z_2, variance: o1_2): Any? }

/** SupertypesPolicy.DoCustomTransform; y = transformType. */
abstract class c_2 {
    abstract fun y(state: x0_2, type: ig.f_2): ig.g_2
}
