// Stand-in for Firebase Remote Config's realtime HTTP client (not served). The replacement has no realtime server:
// a scheduled connection finds no stream, so the pending listeners only hear from regular fetches.
package remoteconfig;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import appcore.AppInstance;
import configstore.FetchHandler;
import configstore.FetchMetadata;
import installations.InstallationIdSource;
import storage.ConfigCache;

public final class RealtimeConnection {
    public final AppInstance app;
    public final InstallationIdSource installations;
    public final FetchHandler fetchHandler;
    public final ConfigCache cache;
    public final Context context;
    public final Set listeners;
    public final FetchMetadata metadata;
    public final ScheduledExecutorService executor;
    public int attempts;

    public RealtimeConnection(AppInstance app, InstallationIdSource installations, FetchHandler fetchHandler, ConfigCache cache, Context context, Set listeners, FetchMetadata metadata, ScheduledExecutorService executor) {
        this.app = app;
        this.installations = installations;
        this.fetchHandler = fetchHandler;
        this.cache = cache;
        this.context = context;
        this.listeners = listeners;
        this.metadata = metadata;
        this.executor = executor;
    }

    public ScheduledFuture scheduleConnection(long delayMillis) {
        // The scheduled task only counts the attempt and opens nothing, whereas Firebase's
        // realtime client starts its HTTP stream when the delay ends.
        return executor.schedule(() -> {
            synchronized (RealtimeConnection.this) {
                attempts++;
            }
        }, delayMillis, TimeUnit.MILLISECONDS);
    }
}
