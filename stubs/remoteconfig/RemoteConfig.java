// Stand-in for FirebaseRemoteConfig: defaults, fetched and active caches; fetch via configstore.FetchHandler.
// Work runs on the calling thread (DirectExecutor), so results are ready when the caller's looper runs.
package remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

import app.util.collect.ConfigValue;
import concurrent.DirectExecutor;
import configstore.ConfigContainer;
import configstore.FetchHandler;
import configstore.FetchMetadata;
import storage.ConfigCache;
import storage.RemoteConfigStore;

public final class RemoteConfig {
    public final Context context;
    public final Executor executor = DirectExecutor.INSTANCE;
    public final ConfigCache defaultsCache;
    public final ConfigCache activeCache;
    public final FetchHandler fetchHandler;
    public final RemoteConfigStore valueStore;

    public RemoteConfig(Context context) {
        this.context = context;
        defaultsCache = new ConfigCache(context, "defaults");
        activeCache = new ConfigCache(context, "activate");
        fetchHandler = new FetchHandler(executor, new ConfigCache(context, "fetch"),
                new FetchMetadata(context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE)));
        valueStore = new RemoteConfigStore(activeCache, defaultsCache);
    }

    public ConfigValue getValue(String key) {
        return valueStore.getValue(key);
    }

    /** Makes the fetched values active when they are newer than the active ones; true if it did. */
    public Task<Boolean> activate() {
        ConfigContainer fetched = fetchHandler.fetchedCache.read();
        ConfigContainer active = activeCache.read();
        // Here the fetched set must be strictly newer; Firebase activates whenever the two fetch
        // times differ.
        if (fetched == null || (active != null && !fetched.fetchTime.after(active.fetchTime))) {
            return Tasks.forResult(false);
        }
        // The fetched cache stays filled afterwards, whereas Firebase clears it once the put
        // succeeds.
        return activeCache.put(fetched).onSuccessTask(executor, c -> Tasks.forResult(true));
    }
}
