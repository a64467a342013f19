package device;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DeviceNameTest {
    @Test
    public void namesTheDeviceAfterTheLastPartOfItsAddress() {
        assertEquals("Device 17", new DeviceName("192.168,0.17").deviceName);
        assertEquals("192.168.", new DeviceName("192,168.").deviceName);
    }
}
