/*
 * Memoization helpers that share one manager's lock: a per-argument function cache, a concurrent
 * map cache and a lazy value.
 */
package storage

/** kotlin-reflect's StorageManager under a renamed name. */
interface StorageManager

/** kotlin-reflect's LockBasedStorageManager: memoized functions under one lock. */
class LockingStorageManager : StorageManager {
    @JvmField val lock = Any()

    fun createMemoizedFunction(compute: (Any?) -> Any?) = MemoizedFunction(this, compute)
}

/** A function whose results are kept per argument (nulls too). */
class MemoizedFunction(private val storage: LockingStorageManager, private val compute: (Any?) -> Any?) : (Any?) -> Any? {
    private val values = HashMap<Any?, Any?>()

    override fun invoke(key: Any?): Any? = synchronized(storage.lock) {
        // Using containsKey lets a null result be cached too. compute runs under the shared lock,
        // so callers with different keys wait on each other.
        if (values.containsKey(key)) values[key] else compute(key).also { values[key] = it }
    }
}

/** kotlin-reflect's CacheWithNotNullValues over a concurrent map. */
class MemoizedCache(private val storage: LockingStorageManager, private val map: java.util.concurrent.ConcurrentHashMap<Any, Any>) {
    /**
     * Reads the map without the lock first. On a miss, getOrPut under the lock computes at most
     * once per key among callers of this method.
     */
    fun computeIfAbsent(key: Any, compute: () -> Any): Any = map[key] ?: synchronized(storage.lock) { map.getOrPut(key, compute) }
}

/** kotlin-reflect's NotNullLazyValue of a LockingStorageManager: computed once, under its lock. */
class NotNullLazyValue(storage: LockingStorageManager, compute: () -> Any?) : () -> Any? {
    private val value by lazy(storage.lock, compute)

    override fun invoke() = value
}
