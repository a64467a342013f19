/*
 * Interfaces for a resolver context that exposes components and storage, components that expose a
 * source factory, and a factory that maps a classifier to its source marker.
 */
package resolve

// kotlin-reflect's Java-resolution context under renamed names: only the members the bundled code names.

/** LazyJavaResolverContext: its components and storage manager. */
interface ResolverContext {
    val components: Any
    fun storage(): Any
}

/** JavaResolverComponents: the source factory. */
interface ResolverComponents { val sourceFactory: Any }

/** JavaSourceElementFactory. */
interface SourceFactory { fun sourceFor(element: reflect.model.ClassifierMarker): model.SourceMarker }
