// Stand-in for Firebase's RemoteConfigComponent: makes and keeps the app's default RemoteConfig.
package remoteconfig;

import core.CoreApp;

public class RemoteConfigComponent {
    private RemoteConfig config;

    public synchronized RemoteConfig getDefault() {
        if (config == null) config = new RemoteConfig(CoreApp.getInstance().context);
        return config;
    }
}
