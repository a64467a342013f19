package concurrency;

import kotlinx.coroutines.scheduling.d_2;

/** The default dispatcher, as the shrunk code reads it. */
public final class DispatcherProvider {
    public static final d_2 DEFAULT = d_2.INSTANCE;
    public static final d_2 defaultDispatcher = d_2.INSTANCE;

    private DispatcherProvider() {
    }
}
