/*
 * Three contracts keyed on a class descriptor. One returns four collections, another decides per
 * member whether it is available, and the third is a marker with no members.
 */
package se

// kotlin-reflect's deserialization hooks under their R8 names.

/** AdditionalClassPartsProvider: supertypes, function names, functions, constructors. */
interface a_2 {
    fun m(classDescriptor: dg.j_2): Collection<*>
    fun e(classDescriptor: dg.j_2): Collection<*>
    fun g(name: of.f_2, classDescriptor: dg.j_2): Collection<*>
    fun c(classDescriptor: dg.j_2): Collection<*>
}

/** PlatformDependentDeclarationFilter: is the function available. */
interface c_2 { fun j(classDescriptor: dg.j_2, member: dg.s_2): Boolean }

/** ClassDescriptorFactory marker. */
interface e_2
