/*
 * Declares the resolver context that lazy Java code reads, with its components and storage, and an
 * annotation resolver that always throws UnsupportedOperationException.
 */
package lazyjava

/** kotlin-reflect's LazyJavaResolverContext under a renamed name: its storage and components. */
interface LazyJavaContext {
    val components: Any?
    fun storageManager(): storage.StorageManager
}

/** kotlin-reflect's lazy Java annotations of owner; they need the resolver, not bundled, so it throws. */
fun resolveAnnotations(c: LazyJavaContext, owner: Any?): Any? = throw UnsupportedOperationException("kotlin-reflect internals are not bundled")
