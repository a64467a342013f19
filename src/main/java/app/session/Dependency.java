/*
 * Pairs a mutex with the subscriber that depends on it, with value equality over both parts. The
 * subscriber starts out null and can be set later, while the mutex is fixed.
 */
package app.session;

import app.checks.Checks;
import app.subscribers.SessionSubscriber;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexImpl;

public final class Dependency {
    public final Mutex mutex;
    /**
     * hashCode and equals read this field, so setting it while the object sits in a hashed set or
     * as a map key changes its hash and can make it unfindable.
     */
    public SessionSubscriber subscriber;

    public Dependency(MutexImpl mutex) {
        this.mutex = mutex;
        this.subscriber = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Dependency)) {
            return false;
        }
        Dependency dependency = (Dependency) other;
        if (!Checks.areEqual(this.mutex, dependency.mutex)) {
            return false;
        }
        return Checks.areEqual(this.subscriber, dependency.subscriber);
    }

    @Override
    public final int hashCode() {
        int hash = this.mutex.hashCode() * 31;
        SessionSubscriber currentSubscriber = this.subscriber;
        // A null subscriber adds 0, so an unset one hashes as the mutex hash times 31.
        return hash + (currentSubscriber == null ? 0 : currentSubscriber.hashCode());
    }

    @Override
    public final String toString() {
        return "Dependency(mutex=" + this.mutex + ", subscriber=" + this.subscriber + ")";
    }
}
