package concurrency;

import kotlinx.coroutines.scheduling.d_2;

/** The default and IO dispatchers, as the shrunk code reads them. */
public final class DispatcherProvider {
    public static final d_2 DEFAULT = d_2.INSTANCE;
    public static final d_2 defaultDispatcher = d_2.INSTANCE;
    public static final kotlinx.coroutines.CoroutineDispatcher io = kotlinx.coroutines.Dispatchers.getIO();

    private DispatcherProvider() {
    }
}
