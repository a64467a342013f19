/*
 * Declares the one view of a class descriptor a member scope uses, its type constructor's
 * supertypes, and a scope holding that descriptor with a type refiner. collectDescriptors never
 * returns a collection: it throws UnsupportedOperationException whatever filters it is given.
 */
package app.descriptors

import model.scopes.KindFilter
import model.scopes.NameFilter
import types.checker.KotlinTypeRefiner

/** kotlin-reflect's DeserializedClassDescriptor as its member scope sees it: the type constructor's supertypes. */
interface DeserializedClassDescriptor {
    val typeConstructor: Constructor

    interface Constructor { val supertypes: Collection<Any?> }
}

/** kotlin-reflect's DeserializedClassMemberScope; its descriptors need the deserializer, which is not bundled. */
class ClassScope(@JvmField val classDescriptor: DeserializedClassDescriptor, @JvmField val typeRefiner: KotlinTypeRefiner) {
    fun collectDescriptors(kindFilter: KindFilter, nameFilter: NameFilter): Collection<Any?> =
        throw UnsupportedOperationException("kotlin-reflect internals are not bundled")
}
