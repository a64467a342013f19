/*
 * Keeps the state SessionManager.collectSubscribers needs to resume after it suspends. Resuming
 * stores the result, marks the label and re-enters that method with this object, which gets back
 * the map, iterator, current key and label saved in the fields.
 */
package app.session;

import kotlin.coroutines.Continuation;
import app.coroutines.ContinuationImpl;

import java.util.Iterator;
import java.util.Map;

import kotlinx.coroutines.sync.Mutex;

public final class DependencyContinuation extends ContinuationImpl {
    public Map entries;
    public Iterator iterator;
    public DependencyKey session;
    public Mutex mutexRef;
    public Map subscriberMap;
    public Object currentKey;
    public Object result;
    public int label;
    public final SessionManager manager;

    public DependencyContinuation(SessionManager manager, Continuation continuation) {
        super(continuation);
        this.manager = manager;
    }

    @Override // app.coroutines.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption of the suspended method.
        this.label |= 0x80000000;
        // Re-enters the manager's method with this same object, so the values saved in the fields
        // are still there when it continues.
        return this.manager.collectSubscribers(this);
    }
}
