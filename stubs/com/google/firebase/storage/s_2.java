// Stand-in for Firebase Storage's TaskListenerImpl.OnRaise (R8 name s_2): hands a snapshot to one listener.
package com.google.firebase.storage;

public interface s_2 {
    void a(Object listener, n_2 snapshot);
}
