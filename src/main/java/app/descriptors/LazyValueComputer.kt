/*
 * Acts as a no-argument function whose kind of result is fixed by the index given at construction,
 * and reads everything through the ClassScope it holds.
 */
package app.descriptors

import model.scopes.KindFilter
import model.scopes.NameFilter

// Index 0 computes the scope's descriptors, any other index the class's supertypes
class LazyValueComputer(val thisRef: ClassScope, val index: Int) : () -> Collection<Any?> {

    fun compute(): Collection<Any?> {
        when (index) {
            0 -> {
                val kind = KindFilter.DEFAULT
                val filter = NameFilter.DEFAULT
                return thisRef.collectDescriptors(kind, filter)
            }
            else -> {
                val classDescriptor = thisRef.classDescriptor
                return classDescriptor.typeConstructor.supertypes
            }
        }
    }

    /**
     * Delegates straight to compute, so each call computes again and any caching is up to the
     * caller.
     */
    override fun invoke(): Collection<Any?> = compute()
}
