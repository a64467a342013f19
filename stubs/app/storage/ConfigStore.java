// Stands in for Firebase Remote Config's ConfigMetadataClient (not served), as the bundled realtime/fetch code
// names it: fetch status and realtime back-off, kept in preferences.
package app.storage;

import android.content.SharedPreferences;

import java.util.Date;

public class ConfigStore {
    public static final Date STATE_FETCHED = new Date(-1L);
    public final Object lock = new Object();
    public final SharedPreferences prefs;

    public ConfigStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void recordFailedFetch() {
        synchronized (lock) {
            prefs.edit().putInt("last_fetch_status", 1).apply();
        }
    }

    public void recordThrottledFetch() {
        synchronized (lock) {
            prefs.edit().putInt("last_fetch_status", 2).apply();
        }
    }

    /** Realtime back-off: failed stream count and the time until which to wait. */
    public void setStatus(int failedStreams, Date backoffEnd) {
        synchronized (lock) {
            prefs.edit().putInt("num_failed_realtime_streams", failedStreams)
                    .putLong("realtime_backoff_end_time_in_millis", backoffEnd.getTime()).apply();
        }
    }
}
