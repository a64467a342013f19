package transport;

/** Stands in for gRPC's GrpcUtil.getThreadFactory (gRPC is not in the build). */
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadFactories {
    private ThreadFactories() {
    }

    /** Daemon threads named by the format with a running number. */
    public static ThreadFactory create(String nameFormat) {
        AtomicInteger count = new AtomicInteger();
        return runnable -> {
            Thread thread = new Thread(runnable, String.format(nameFormat, count.getAndIncrement()));
            // Always daemon threads here; gRPC's version takes the daemon flag as an argument.
            thread.setDaemon(true);
            return thread;
        };
    }
}
