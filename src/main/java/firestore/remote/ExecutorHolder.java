package firestore.remote;

import android.os.AsyncTask;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

public abstract class ExecutorHolder {

    public static final androidx.arch.core.executor.a_2 defaultTaskExecutor = new androidx.arch.core.executor.a_2(6);

    /** Executor that runs on the main thread. */
    public static final Executor mainThreadExecutor = TaskExecutors.MAIN_THREAD;

    // Limited thread-pool executor; runs the task on the calling thread when the pool is exhausted
    public static final ThrottledExecutor limitedPoolExecutor = new ThrottledExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
}
