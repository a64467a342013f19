// Stands in for the AndroidInfraRed library's DeviceDetector (com.obd.infrared, not served).
package device;

import android.os.Build;

public final class DeviceInfo {
    public static boolean isManufacturer(String name) {
        return Build.MANUFACTURER.equalsIgnoreCase(name);
    }

    /** LG phones take intervals whatever else they claim. */
    public static boolean isExcludedDevice() {
        return isManufacturer("LG") || isManufacturer("LGE");
    }
}
