// Stand-in for Firebase Remote Config's fetch lambda: fetches once the cached fetched configs are read.
package fetching;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Map;

import configstore.ConfigContainer;
import configstore.FetchHandler;

public final class FetchContinuation implements Continuation<ConfigContainer, Task<ConfigContainer>> {
    private final FetchHandler handler;
    private final long minimumIntervalSeconds;
    private final Map<String, String> headers;

    public FetchContinuation(FetchHandler handler, long minimumIntervalSeconds, Map<String, String> headers) {
        this.handler = handler;
        this.minimumIntervalSeconds = minimumIntervalSeconds;
        this.headers = headers;
    }

    @Override
    public Task<ConfigContainer> then(Task<ConfigContainer> cached) {
        return handler.fetchIfNeeded(cached, minimumIntervalSeconds, headers);
    }
}
