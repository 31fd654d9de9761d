package com.zalnovel.framework.internal;

import android.os.Build;

/**
 * Provides information about the current android device.
 */
public class DeviceInfo {
    /**
     Get the manufacturer of the android device.
     */
    public String getManufacturer() {
        // Build.MANUFACTURER is a fixed device constant, so every call returns the same value.
        return Build.MANUFACTURER;
    }
}
