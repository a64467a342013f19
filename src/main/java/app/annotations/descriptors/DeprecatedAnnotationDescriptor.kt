/*
 * Describes the deprecated annotation, whose annotation may be null, and takes its value arguments
 * from DeprecatedAnnotationProvider instead of from the annotation.
 */
package app.annotations.descriptors

import app.builtins.AnnotationFqNames
import reflect.model.ClassifierMarker
import resolve.ResolverContext
import storage.LazyValue
import storage.LockedStorage

class DeprecatedAnnotationDescriptor(
    annotation: ClassifierMarker?,
    c: ResolverContext,
) : AnnotationDescriptorBase(c, annotation, AnnotationFqNames.deprecated) {
    val allValueArgumentsLazy = LazyValue(c.storage() as LockedStorage, DeprecatedAnnotationProvider)

    /**
     * The provider's result is cast to Map here.
     */
    override val allValueArguments: Map<*, *> get() = allValueArgumentsLazy() as Map<*, *>
}
