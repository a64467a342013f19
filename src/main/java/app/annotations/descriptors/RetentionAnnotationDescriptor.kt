/*
 * Describes the retention annotation, whose annotation is required; its value arguments come from
 * prepareRetention applied to the descriptor itself and are cast to a map on each read.
 */
package app.annotations.descriptors

import app.builtins.AnnotationFqNames
import reflect.model.ClassifierMarker
import resolve.ResolverContext
import storage.LazyValue
import storage.LockedStorage

class RetentionAnnotationDescriptor(
    annotation: ClassifierMarker,
    c: ResolverContext,
) : AnnotationDescriptorBase(c, annotation, AnnotationFqNames.retention) {
    val allValueArgumentsLazy = LazyValue(c.storage() as LockedStorage) { prepareRetention(this) }

    override val allValueArguments: Map<*, *> get() = allValueArgumentsLazy() as Map<*, *>
}
