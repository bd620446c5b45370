package com.galvemex.mobilecore;

/**
 * Represents the scan result of one device.
 * Use getter methods to get the different attributes of the device.
 */
public interface BleScanResult {
    DeviceAddress getDeviceAddress();
    String getDeviceName();
    byte[] getManufacturerSpecificData();
    int getRssi();
}
