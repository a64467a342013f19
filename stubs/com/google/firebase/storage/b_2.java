// Stand-in for Firebase Storage's FileDownloadTask.TaskSnapshot (R8 name b_2): b bytes copied so far, c the task
// (its p is the total byte count).
package com.google.firebase.storage;

public final class b_2 extends n_2 {
    public final long b;
    public final o_2 c;

    b_2(o_2 task, long bytes) {
        c = task;
        b = bytes;
    }
}
