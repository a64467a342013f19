/*
 * Reads whole-number settings from the default remote config, which the field takes from the app's
 * component registry when the object is built.
 */
package remote;

import app.util.collect.ConfigValue;

import core.CoreApp;

import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigComponent;

/**
 * The app's remote config as ButtonStyle reads it (the shared default one start-up sets up).
 */
public final class RemoteSettings {
    public final RemoteConfig store = ((RemoteConfigComponent) CoreApp.getInstance().get(RemoteConfigComponent.class)).getDefault();

    /** A whole number setting; 0 while the key has no value. */
    public long getLong(String key) {
        ConfigValue value = store.getValue(key);
        // A source of 0 returns 0 before any parsing, so such keys never throw.
        if (value.source == 0) return 0;
        // Trimming lets " 42 " parse as 42, while "4.2" reaches the catch and is rethrown as
        // IllegalArgumentException with the cause kept.
        String text = value.asString().trim();
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(String.format("[Value: %s] cannot be converted to a %s.", text, "long"), e);
        }
    }

    /** The config is set up at start-up, so there is nothing left to do. */
    public static void initialize() {
    }
}
