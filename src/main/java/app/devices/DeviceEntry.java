/*
 * Adds a nullable MAC to Device: the superclass gets an empty string when the MAC is null, while
 * macAddress keeps the null so callers can test for it.
 */
package app.devices;

import app.device.Device;

/**
 * A TV the app found or saved: name, IP and, when the TV told it, its MAC for Wake-on-LAN.
 */
public class DeviceEntry extends Device {

    public final String macAddress;

    public DeviceEntry(String name, String ipAddress, String macAddress) {
        super(name, ipAddress, macAddress == null ? "" : macAddress);
        this.macAddress = macAddress;
    }
}
