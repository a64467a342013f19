// Stand-in for Firebase's RemoteConfigComponent under the second name the app uses for it.
package media;

import core.CoreApp;
import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigComponent;

public final class MediaCastFragment {
    public RemoteConfig getConfig() {
        return CoreApp.getInstance().get(RemoteConfigComponent.class).getDefault();
    }
}
