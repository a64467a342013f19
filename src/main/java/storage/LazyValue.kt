/*
 * Caches compute's first result, even null, by using a done flag instead of a null check. A
 * compute that throws leaves done false, so the next call tries again.
 */
package storage

/** kotlin-reflect's NotNullLazyValue under a renamed name: computed once, under the storage's lock. */
class LazyValue(private val storage: LockedStorage, private val compute: () -> Any?) {
    private var value: Any? = null
    private var done = false

    operator fun invoke(): Any? = synchronized(storage.lock) {
        if (!done) {
            value = compute()
            done = true
        }
        value
    }
}
