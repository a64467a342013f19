/*
 * A deserialized class reaches its StorageManager through its context; DeserializedAnnotations
 * keeps a storage manager and a compute function, which nothing here calls.
 */
package deserialized

import storage.StorageManager

// kotlin-reflect's deserialized class and annotations under renamed names.

interface DeserializedClass {
    val classContext: Context

    interface Context { fun storageManager(): StorageManager }
}

/** Annotations computed on demand by compute. */
class DeserializedAnnotations(val storageManager: StorageManager, val compute: () -> Any?)
