/*
 * Holds annotations that the given function computes on first read, so isEmpty and iteration share
 * one result.
 */
package app.descriptors

import model.annotations.AnnotationDescriptor
import model.annotations.Annotations
import model.storage.NotNullLazyValue
import model.storage.StorageManager
import model.storage.StorageManagerImpl

open class LazyAnnotations(
    storageManager: StorageManager,
    computation: () -> List<AnnotationDescriptor>
) : Annotations {

    /**
     * Construction casts the storage manager and throws unless it is a StorageManagerImpl.
     */
    private val annotations: List<AnnotationDescriptor> by NotNullLazyValue(storageManager as StorageManagerImpl, computation)

    override fun isEmpty(): Boolean = annotations.isEmpty()

    final override fun iterator(): Iterator<AnnotationDescriptor> = annotations.iterator()

}
