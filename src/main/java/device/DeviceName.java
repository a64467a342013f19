package device;

import app.transfer.StringHelper;

import app.text.StringExtensions;

import collections.CollectionUtils;

import app.device.DeviceBase;

import checks.Checks;

public final class DeviceName extends DeviceBase {
    // Uses the last dot-separated part (commas treated as dots) as "Device <part>" when it is not empty
    public DeviceName(String str) {
        // For example, "a,b" becomes "Device b"; with a trailing separator, as in "a.", the name
        // keeps the whole text with commas turned into dots.
        super(!Checks.areEqual((String) CollectionUtils.last(StringExtensions.split(StringExtensions.replace(str, ",", "."), new String[]{"."})), "") ? StringHelper.concat("Device ", (String) CollectionUtils.last(StringExtensions.split(StringExtensions.replace(str, ",", "."), new String[]{"."}))) : StringExtensions.replace(str, ",", "."), str);
    }
}
