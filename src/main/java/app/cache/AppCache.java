/*
 * Reads string values from the default remote config, which is fetched from the app component when
 * an instance is built.
 */
package app.cache;

import core.CoreApp;

import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigComponent;

/** The app's remote config as the External TV list reads it (the shared default one start-up sets up). */
public final class AppCache {
    public final RemoteConfig store = ((RemoteConfigComponent) CoreApp.getInstance().get(RemoteConfigComponent.class)).getDefault();

    /** The config is set up at start-up, so there is nothing left to do. */
    public static void load() {
    }

    public String getString(String key) {
        // getValue's result is converted with asString, so what comes back for an unknown key
        // depends on the config's own handling.
        return store.getValue(key).asString();
    }
}
