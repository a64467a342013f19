// Stands in for Firebase Remote Config's ConfigFetchHandler (not served) as the bundled code names it; the app's
// fetch goes through configstore.FetchHandler, so nothing here fetches.
package app.storage;

import com.google.android.gms.tasks.Task;

import java.util.Map;

public abstract class ConfigFetchHandler {
    public static final int[] FETCH_CODES = {2, 4, 8, 16, 32, 64, 128, 256};
    public final ConfigStore store;

    protected ConfigFetchHandler(ConfigStore store) {
        this.store = store;
    }

    public abstract Task fetchWithCache(long minimumIntervalSeconds, Task previous, Map<String, String> headers);
}
