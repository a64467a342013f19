/*
 * A concrete device made from a name and an IP address, both null-checked and passed to
 * DeviceBase.
 */
package app.device;

import app.util.Checks;

public class Device extends DeviceBase {

    // Parameterized Constructor
    public Device(String name, String ipAddress, String macAddress) {
        super(name, ipAddress);
        Checks.checkNotNullParameter(name, "name");
        Checks.checkNotNullParameter(ipAddress, "ip");
    }
}
