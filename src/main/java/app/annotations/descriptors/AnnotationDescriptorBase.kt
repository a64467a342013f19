/*
 * Shared base for annotation descriptors: the source and first argument are read from the optional
 * annotation when the object is built, the type is resolved lazily, and the value arguments
 * default to an empty map.
 */
package app.annotations.descriptors

import descriptor.AnnotationModel
import external.ExternalAnnotationMarker
import model.SourceMarker
import of.BuiltInsPackage
import reflect.model.AnnotationArgument
import reflect.model.ClassifierMarker
import reflect.runtime.RuntimeAnnotation
import resolve.ResolverComponents
import resolve.ResolverContext
import resolve.SourceFactory
import storage.LazyValue
import storage.LockedStorage
import types.model.Element2
import types.model.SimpleType

/**
 * Base class for annotation descriptors.
 */
open class AnnotationDescriptorBase(
    c: ResolverContext,
    annotation: ClassifierMarker?,
    final override val fqName: BuiltInsPackage,
) : AnnotationModel, ExternalAnnotationMarker {

    final override val source: SourceMarker =
        if (annotation != null) ((c.components as ResolverComponents).sourceFactory as SourceFactory).sourceFor(annotation) else SourceMarker.none

    /**
     * Passes the descriptor itself to resolveType, and the type getter casts the result to
     * SimpleType.
     */
    val typeLazy = LazyValue(c.storage() as LockedStorage) { resolveType(c, this) }

    /**
     * This is null when the annotation is null or has no arguments, and a non-null annotation must
     * be a RuntimeAnnotation.
     */
    val firstArgument: AnnotationArgument? =
        if (annotation != null) (annotation as RuntimeAnnotation).arguments().firstOrNull() as AnnotationArgument? else null

    final override val type: Element2 get() = typeLazy() as SimpleType

    override val allValueArguments: Map<*, *>
        get() = emptyMap<Any, Any>()

    final override fun onResolved() {}

}
