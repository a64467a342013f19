/*
 * One static slot holding the shared RemoteSettings; it is null until something assigns it.
 */
package config;

import remote.RemoteSettings;

/**
 * The remote settings the key sources read their ad power values from; created on first use.
 */
public final class ConfigHolder {
    public static RemoteSettings remoteSettings;
}
