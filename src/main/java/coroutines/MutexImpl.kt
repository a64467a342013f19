/*
 * An abstract Mutex; LockWaiter records the owner object passed with a lock request, which may be
 * null.
 */
package coroutines

/** Stands in for kotlinx-coroutines' internal sync.MutexImpl and its LockWaiter (a lock request and its owner). */
abstract class MutexImpl : kotlinx.coroutines.sync.Mutex {
    class LockWaiter(@JvmField val owner: Any?)
}
