/*
 * Holds the factory that makes a class scope from a package fragment and class file, possibly
 * null.
 */
package javacomponents

import classfiles.ClassFile
import scopes.ClassScope

/** kotlin-reflect's Java resolver components, under a renamed name: only the scope factory. */
class JavaComponents(@JvmField val scopeFactory: ScopeFactory) {
    fun interface ScopeFactory {
        fun createScope(packageFragment: Any?, classFile: ClassFile): ClassScope?
    }
}
