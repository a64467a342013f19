// Stand-in for Firebase Remote Config's ConfigGetParameterHandler: active values win over defaults.
package storage;

import app.util.collect.ConfigValue;

public final class RemoteConfigStore {
    private static final ConfigValue STATIC = new ConfigValue("", 0);
    public final ConfigCache activeCache;
    public final ConfigCache defaultsCache;

    public RemoteConfigStore(ConfigCache activeCache, ConfigCache defaultsCache) {
        this.activeCache = activeCache;
        this.defaultsCache = defaultsCache;
    }

    public static ConfigResult readCache(ConfigCache cache) {
        return cache.read();
    }

    /** The personalization hook of a read active value; nothing listens here. */
    public void onValueRead(ConfigResult active, String key) {
    }

    public ConfigValue getValue(String key) {
        ConfigResult active = readCache(activeCache);
        if (active != null && active.values.has(key)) {
            onValueRead(active, key);
            return new ConfigValue(active.values.optString(key), 2);
        }
        ConfigResult defaults = readCache(defaultsCache);
        if (defaults != null && defaults.values.has(key)) return new ConfigValue(defaults.values.optString(key), 1);
        return STATIC;
    }
}
