// Stand-in for Firebase Storage's StorageTask.SnapshotBase (R8 name n_2): the state a task reports to listeners.
package com.google.firebase.storage;

public abstract class n_2 {
}
