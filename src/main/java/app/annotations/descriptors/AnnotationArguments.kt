package app.annotations.descriptors

import resolve.ResolverContext

// The Java-annotation descriptors' computations; they need kotlin-reflect's resolver, which is not bundled.

private fun absent(): Nothing = throw UnsupportedOperationException("kotlin-reflect internals are not bundled")

/** The annotation class's default type. */
fun resolveType(c: ResolverContext, descriptor: AnnotationDescriptorBase): Any? = absent()

/** @Retention's value mapped from the Java annotation. */
fun prepareRetention(descriptor: AnnotationDescriptorBase): Map<*, *> = absent()

/** @Target's values mapped from the Java annotation. */
fun prepareTargets(descriptor: AnnotationDescriptorBase): Map<*, *> = absent()
