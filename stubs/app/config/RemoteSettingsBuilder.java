// Stand-in for FirebaseRemoteConfigSettings.Builder (the settings block sets the minimum fetch interval).
package app.config;

public class RemoteSettingsBuilder {
    public long fetchTimeoutSeconds = 60;
    /**
     * Public fields accept any value, negatives included; the library's setter for the minimum
     * fetch interval throws IllegalArgumentException on a negative number.
     */
    public long fetchIntervalSeconds = configstore.FetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL;
}
