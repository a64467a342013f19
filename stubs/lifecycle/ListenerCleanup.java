// Stands in for Firebase Storage's activity-scoped listener registry (Firebase Storage is not served): listeners a task
// drops are forgotten here too.
package lifecycle;

import java.util.HashSet;

public final class ListenerCleanup {
    public static final ListenerCleanup instance = new ListenerCleanup();
    private final HashSet<Object> listeners = new HashSet<>();

    public synchronized void add(Object listener) {
        listeners.add(listener);
    }

    public synchronized void remove(Object listener) {
        listeners.remove(listener);
    }
}
