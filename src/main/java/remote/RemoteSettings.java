package remote;

import core.CoreApp;

import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigComponent;

/**
 * The app's remote config as ButtonStyle reads it (the shared default one start-up sets up).
 */
public final class RemoteSettings {
    public final RemoteConfig store = ((RemoteConfigComponent) CoreApp.getInstance().get(RemoteConfigComponent.class)).getDefault();

    /** The config is set up at start-up, so there is nothing left to do. */
    public static void initialize() {
    }
}
