// Stands in for firebase-sessions' FirebaseSessionsDependencies (not served): each expected subscriber has a
// Dependency whose mutex stays locked until that subscriber registers; collectSubscribers waits for all of them.
package app.session;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.subscribers.SessionSubscriber;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.sync.MutexImpl;

public final class SessionManager {
    private final Map<DependencyKey, Dependency> dependencies = new LinkedHashMap<>();

    public synchronized void addDependency(DependencyKey name) {
        if (!dependencies.containsKey(name)) dependencies.put(name, new Dependency(new MutexImpl(true)));
    }

    /** A second registration under the same name is ignored. */
    public synchronized void register(SessionSubscriber subscriber) {
        Dependency dependency = dependencies.get(subscriber.getSessionSubscriberName());
        // A name that was never added is dropped silently here, whereas the library's lookup
        // throws IllegalStateException because dependencies must be added first.
        if (dependency == null || dependency.subscriber != null) return;
        dependency.subscriber = subscriber;
        dependency.mutex.unlock(null);
    }

    /** Suspends until every added dependency has registered; gives the subscribers by name. */
    public Object collectSubscribers(Continuation completion) {
        DependencyContinuation c;
        if (completion instanceof DependencyContinuation && (((DependencyContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            c = (DependencyContinuation) completion;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new DependencyContinuation(this, completion);
        }
        if (c.label == 0) {
            synchronized (this) {
                c.entries = new LinkedHashMap<>(dependencies);
            }
            c.subscriberMap = new LinkedHashMap<>();
            c.iterator = c.entries.entrySet().iterator();
        } else {
            ResultKt.throwOnFailure(c.result);
            take(c);
        }
        Iterator iterator = c.iterator;
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            c.session = (DependencyKey) entry.getKey();
            c.currentKey = entry.getValue();
            c.mutexRef = ((Dependency) entry.getValue()).mutex;
            c.label = 1;
            if (c.mutexRef.lock(null, c) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            take(c);
        }
        return c.subscriberMap;
    }

    private static void take(DependencyContinuation c) {
        try {
            c.subscriberMap.put(c.session, ((Dependency) c.currentKey).subscriber);
        } finally {
            c.mutexRef.unlock(null);
        }
    }
}
