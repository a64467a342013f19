/*
 * Holds one plain object that callers synchronize on.
 */
package storage

/** kotlin-reflect's LockBasedStorageManager under a renamed name: one lock for its lazy values. */
class LockedStorage {
    @JvmField val lock = Any()
}
