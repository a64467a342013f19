/*
 * Checks that SessionManager.collectSubscribers suspends until a subscriber is registered for
 * every added dependency. With CRASHLYTICS registered and PERFORMANCE missing, collection stays
 * unfinished; registering PERFORMANCE completes it with both subscribers mapped by their keys.
 */
package app.session

import app.subscribers.SessionSubscriber
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class DependencyContinuationTest {

    /**
     * The smallest possible subscriber: collection is enabled, its name is the given key, and it
     * ignores session changes.
     */
    private class Subscriber(private val name: DependencyKey) : SessionSubscriber {
        override fun isDataCollectionEnabled() = true
        override fun getSessionSubscriberName() = name
        override fun onSessionChanged(sessionDetails: SessionDetails) {}
    }

    @Test
    fun collectingWaitsForEverySubscriber() = runBlocking {
        val manager = SessionManager()
        manager.addDependency(DependencyKey.CRASHLYTICS)
        manager.addDependency(DependencyKey.PERFORMANCE)
        val crash = Subscriber(DependencyKey.CRASHLYTICS)
        manager.register(crash)
        // Dispatchers.Unconfined runs the block on this thread until its first suspension, so
        // collection has already started and parked when async returns.
        val all = async(Dispatchers.Unconfined, CoroutineStart.DEFAULT) {
            @Suppress("UNCHECKED_CAST")
            manager.collectSubscribers() as Map<DependencyKey, SessionSubscriber>
        }
        yield()
        // Only CRASHLYTICS is registered, so collection must still be waiting.
        assertFalse(all.isCompleted)
        val perf = Subscriber(DependencyKey.PERFORMANCE)
        manager.register(perf)
        // The manager resumes collection once PERFORMANCE registers, and await returns the
        // complete map.
        assertEquals(mapOf(DependencyKey.CRASHLYTICS to crash, DependencyKey.PERFORMANCE to perf), all.await())
    }
}
