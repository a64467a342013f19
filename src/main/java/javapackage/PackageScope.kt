/*
 * Immutable links from a package scope to its fragment's class files, keyed by string, and to its
 * resolve components.
 */
package javapackage

/** kotlin-reflect's Java package scope, under a renamed name: its package fragment and resolve context. */
class PackageScope(@JvmField val packageFragment: Fragment, @JvmField val context: ResolveContext) {
    class Fragment(@JvmField val classFiles: Map<String, Any?>)

    class ResolveContext(@JvmField val components: Any?)
}
