// Stand-in for FirebaseRemoteConfigSettings: the fetch timeout and minimum fetch interval.
package options;

import app.config.RemoteSettingsBuilder;

public final class ConfigSettings {
    public final long fetchTimeoutSeconds;
    public final long minimumFetchIntervalSeconds;

    public ConfigSettings(RemoteSettingsBuilder builder) {
        fetchTimeoutSeconds = builder.fetchTimeoutSeconds;
        minimumFetchIntervalSeconds = builder.fetchIntervalSeconds;
    }
}
