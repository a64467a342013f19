// Stand-in for Firebase Storage's StorageTask: states (1 not started, 2 queued, 4 in progress, 64 failed,
// 128 succeeded, 256 canceled), success/failure/progress listeners, cancel. The work runs in steps e()/b() on
// the main looper.
package com.google.firebase.storage;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.CancellationException;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class StorageTask<R extends n_2> {
    /** The states a user may move a task to, by its current state. */
    public static final HashMap<Integer, HashSet<Integer>> j = new HashMap<>();

    static {
        for (int from : new int[]{1, 2, 4}) j.put(from, new HashSet<>(Arrays.asList(256, 32)));
    }

    public final Object a = new Object();
    volatile int state = 1;
    Exception error;
    private final t_2 success = new t_2(this, 128, (l, s) -> ((OnSuccessListener) l).onSuccess(s));
    private final t_2 failure = new t_2(this, 64 | 256, (l, s) -> ((OnFailureListener) l).onFailure(error));
    final t_2 progress = new t_2(this, 4, (l, s) -> ((OnProgressListener) l).onProgress(s));

    abstract R snapshot();

    /** Runs one step of the work. */
    public abstract void e();

    /** After a step: schedules the next one, or cleans up once the task has ended. */
    public abstract void b();

    public StorageTask<R> addOnSuccessListener(OnSuccessListener<? super R> listener) {
        success.add(listener);
        return this;
    }

    public StorageTask<R> addOnFailureListener(OnFailureListener listener) {
        failure.add(listener);
        return this;
    }

    public StorageTask<R> addOnProgressListener(OnProgressListener<? super R> listener) {
        progress.add(listener);
        return this;
    }

    public boolean cancel() {
        return tryChangeState(new int[]{256, 32}, true);
    }

    /** Moves to the first state asked for that is allowed from the current one (here: cancel, ending the task). */
    public boolean tryChangeState(int[] states, boolean userInitiated) {
        synchronized (a) {
            HashSet<Integer> allowed = j.get(state);
            for (int s : states) {
                if (allowed != null && allowed.contains(s)) {
                    // Whichever state matched, the task ends at once as canceled (256). The
                    // library moves to the matched state instead, so an in-progress task first
                    // becomes canceling (32) and ends later.
                    end(256, new CancellationException("The operation was cancelled."));
                    return true;
                }
            }
        }
        return false;
    }

    void end(int endState, Exception e) {
        synchronized (a) {
            state = endState;
            error = e;
        }
        (endState == 128 ? success : failure).fire();
    }
}
