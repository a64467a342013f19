// Stand-in for Firebase Storage's TaskListenerImpl (R8 name t_2): the listeners of one kind on a task, each called
// on the main thread; a listener added while the task is in one of the kind's states is called at once.
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;

public final class t_2 {
    public final HashMap<Object, Handler> a = new HashMap<>();
    public final ArrayList<Object> b = new ArrayList<>();
    public final StorageTask<?> c;
    private final int states;
    private final s_2 raise;

    t_2(StorageTask<?> task, int states, s_2 raise) {
        c = task;
        this.states = states;
        this.raise = raise;
    }

    /**
     * Listeners here are always called on the main looper, while the library's listener lists also
     * accept an executor or an activity.
     */
    void add(Object listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        synchronized (c.a) {
            b.add(listener);
            a.put(listener, handler);
            if ((c.state & states) == 0) return;
        }
        n_2 snapshot = c.snapshot();
        handler.post(() -> raise.a(listener, snapshot));
    }

    void fire() {
        n_2 snapshot = c.snapshot();
        synchronized (c.a) {
            for (Object listener : b) a.get(listener).post(() -> raise.a(listener, snapshot));
        }
    }
}
