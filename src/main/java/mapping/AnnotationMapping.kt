/*
 * Holds the default annotation argument name, value, and a mapped-annotation lookup that always
 * throws UnsupportedOperationException whatever its arguments.
 */
package mapping

/** kotlin-reflect's JavaAnnotationMapper; its mapped annotations need the resolver (not bundled). */
object AnnotationMapping {
    @JvmField val DEFAULT_NAME = names.SimpleName("value")

    @JvmStatic
    fun findMappedAnnotation(fqName: names.BuiltInsPackage, owner: reflect.model.AnnotatedDeclaration, c: context.ResolverContext): descriptors.AnnotationDescriptor? =
        throw UnsupportedOperationException("kotlin-reflect internals are not bundled")
}
