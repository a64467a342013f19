/*
 * Provides a storage manager whose one lock object serializes the lazy values built on it;
 * NotNullLazyValue computes on first read under that lock and caches the result.
 */
package model.storage

import kotlin.reflect.KProperty

/** kotlin-reflect's StorageManager under a renamed name. */
interface StorageManager

/** kotlin-reflect's LockBasedStorageManager: one lock for its lazy values. */
class StorageManagerImpl : StorageManager {
    @JvmField val lock = Any()
}

/** kotlin-reflect's NotNullLazyValue used as a property delegate: computed once under the storage's lock. */
class NotNullLazyValue<T : Any>(private val storage: StorageManagerImpl, private val compute: () -> T) {
    private var value: T? = null

    /**
     * Since compute yields non-null, null means not yet computed: two threads reading at once run
     * compute once, and a throwing compute is retried next read.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = synchronized(storage.lock) {
        value ?: compute().also { value = it }
    }
}
