/*
 * A serializable base for devices that holds a device name and an IP address. Both are
 * null-checked in the constructor, the address is final, and the name stays reassignable.
 */
package app.device;

import androidx.annotation.NonNull;

import app.util.Checks;

import java.io.Serializable;

public abstract class DeviceBase implements Serializable {

    public final String ipAddress;
    public String deviceName;

    public DeviceBase(final @NonNull String deviceName, final @NonNull String ipAddress) {
        Checks.checkNotNullParameter(deviceName, "name");
        Checks.checkNotNullParameter(ipAddress, "ip");
        this.deviceName = deviceName;
        this.ipAddress = ipAddress;
    }
}
