/*
 * Work items share one static blocking queue. next() blocks the calling thread until an item is
 * available, then removes and returns it. Subclasses supply execute.
 */
package app.timeout;

import java.util.concurrent.LinkedBlockingQueue;

/** The dynamite loader thread's work queue (STOP ends the loop). */
public abstract class TaskQueue {
    public static TaskQueue STOP;
    private static final LinkedBlockingQueue<TaskQueue> queue = new LinkedBlockingQueue<>();

    public static TaskQueue next() throws InterruptedException {
        return queue.take();
    }

    public abstract void execute();
}
