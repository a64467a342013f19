/*
 * A thread that Scheduler uses to hold the loader class loader. With mode 0, as the only
 * constructor sets it, the thread drops to priority 19 and blocks on its own monitor until it is
 * interrupted, staying alive so that later lookups of its thread group find it again by name; any
 * other mode drains TaskQueue instead.
 */
package app.dynamite;

import app.timeout.TaskQueue;

public final class DynamiteLoaderThread extends Thread {
    public final int mode;

    public DynamiteLoaderThread(ThreadGroup group) {
        super(group, "GmsDynamite");
        mode = 0;
    }

    private static void drainTasks() {
        while (true) {
            try {
                TaskQueue task;
                synchronized (TaskQueue.class) {
                    task = TaskQueue.next();
                    if (task == null) continue;
                    // STOP is a sentinel, and clearing it under the same lock makes a stop request
                    // one-shot; ordinary tasks run after the synchronized block, so the
                    // TaskQueue.class lock is not held while they execute.
                    if (task == TaskQueue.STOP) {
                        TaskQueue.STOP = null;
                        return;
                    }
                }
                task.execute();
            } catch (InterruptedException ignored) {
            }
        }
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0 -> {
                android.os.Process.setThreadPriority(19);
                synchronized (this) {
                    try {
                        while (true) {
                            // wait() releases this thread's monitor, so
                            // Scheduler.loadContextClassLoader can still synchronize on the thread
                            // object while it is parked here.
                            wait();
                        }
                    } catch (InterruptedException ignored) {
                    }
                }
            }
            default -> drainTasks();
        }
    }
}
