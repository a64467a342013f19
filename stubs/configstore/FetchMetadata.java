// Stand-in for Firebase Remote Config's ConfigMetadataClient: settings and the last fetch time, kept in preferences.
package configstore;

import android.content.SharedPreferences;

import options.ConfigSettings;

public final class FetchMetadata {
    public final SharedPreferences preferences;

    public FetchMetadata(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void setConfigSettings(ConfigSettings settings) {
        preferences.edit().putLong("fetch_timeout_in_seconds", settings.fetchTimeoutSeconds)
                .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalSeconds).apply();
    }

    public long getLastFetchTime() {
        return preferences.getLong("last_fetch_time_in_millis", -1L);
    }

    void setLastFetchTime(long millis) {
        preferences.edit().putLong("last_fetch_time_in_millis", millis).apply();
    }
}
