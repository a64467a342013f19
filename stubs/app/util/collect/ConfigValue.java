// Stand-in for FirebaseRemoteConfigValue: source 0 static (""), 1 default, 2 remote.
package app.util.collect;

public final class ConfigValue {
    public final int source;
    private final String value;

    public ConfigValue(String value, int source) {
        this.value = value;
        this.source = source;
    }

    public String asString() {
        return value;
    }
}
