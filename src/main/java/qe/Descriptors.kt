/*
 * Declares a small interface hierarchy rooted at one base interface; the interface with getName
 * and getSource extends it, the one with getKind extends that, and ClassConstructorDescriptor
 * extends the getName one. The kind enum lists four cases. Nothing here has a body, so all
 * behaviour comes from implementers.
 */
package qe

// kotlin-reflect's descriptor interfaces under their R8 names (the real ones are relocated inside
// kotlin-reflect and named otherwise): only the members the bundled library code calls.

/** DeclarationDescriptor; f_4 = containing declaration. */
interface l_2 { fun f_4(): l_2 }

/** SourceElement. */
interface t0_2

/** CallableDescriptor. */
interface b_2 : l_2 {
    /**
     * Returns Any, so callers cast to the name type they expect.
     */
    fun getName(): Any
    fun getSource(): t0_2
}

/** CallableMemberDescriptor.Kind. */
enum class c_2 { DECLARATION, FAKE_OVERRIDE, DELEGATION, SYNTHESIZED }

/** CallableMemberDescriptor; g = overridden descriptors. */
interface d_2 : b_2 {
    fun getKind(): c_2
    fun g(): Collection<d_2>
}

/** ClassDescriptor; c = type constructor. */
interface g_2 : l_2 { fun c(): Any }

/** TypeParameterDescriptor; b0 = index. */
interface x0_2 : l_2 { fun b0(): Int }

/** MemberDescriptor; z = isExpect. */
interface y_2 : l_2 { fun z(): Boolean }

/** PackageFragmentDescriptor. */
interface f0_2 : l_2

/** DescriptorEquivalenceForOverrides (merged into AppHelpers). */
interface w0_2

/** ClassConstructorDescriptor. */
interface ClassConstructorDescriptor : b_2
