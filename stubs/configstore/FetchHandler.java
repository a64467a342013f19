// Stand-in for Firebase Remote Config's ConfigFetchHandler. The "server" is a local JSON file whose path is the
// system property remoteconfig.file: a flat object of key -> value. No property or no file: the fetch succeeds
// with nothing new.
package configstore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.nio.file.Files;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONObject;

import storage.ConfigCache;

public final class FetchHandler {
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL = 43200L;
    public final Executor executor;
    public final ConfigCache fetchedCache;
    public final FetchMetadata metadata;
    public final Map<String, String> customHeaders = new HashMap<>();

    public FetchHandler(Executor executor, ConfigCache fetchedCache, FetchMetadata metadata) {
        this.executor = executor;
        this.fetchedCache = fetchedCache;
        this.metadata = metadata;
    }

    /** Reuses the cached fetch while it is younger than the interval, else reads the file. */
    public Task<ConfigContainer> fetchIfNeeded(Task<ConfigContainer> cached, long minimumIntervalSeconds,
            Map<String, String> headers) {
        // The headers argument is ignored here, while the library sends such headers with its
        // fetch request.
        long now = System.currentTimeMillis();
        long last = metadata.getLastFetchTime();
        if (cached.isSuccessful() && cached.getResult() != null && last >= 0
                && now - last < minimumIntervalSeconds * 1000L) {
            return Tasks.forResult(cached.getResult());
        }
        String path = System.getProperty("remoteconfig.file");
        if (path == null || !new File(path).isFile()) {
            metadata.setLastFetchTime(now);
            return Tasks.forResult(null);
        }
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), "UTF-8"));
            JSONObject entries = new JSONObject();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                entries.put(key, String.valueOf(json.get(key)));
            }
            ConfigContainer fetched = new ConfigContainer(entries, new Date(now), null, null, 0L);
            metadata.setLastFetchTime(now);
            return fetchedCache.put(fetched);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
