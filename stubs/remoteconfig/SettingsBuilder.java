// Stand-in for FirebaseRemoteConfigSettings.Builder under the name the config set-up uses.
package remoteconfig;

public final class SettingsBuilder extends app.config.RemoteSettingsBuilder {
}
