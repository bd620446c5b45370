package com.galvemex.mobileapps.deviceabstractionhardware;

/** BLE scan result. */
public abstract class BleScanResult {
    /** @return name of the discovered device. */
    public abstract String getDeviceName();

    /** @return address of the discovered device. */
    public abstract DeviceAddress getDeviceAddress();

    /**
     * Returns the received signal strength indicator (RSSI) in dBm.
     *
     * @return RSSI in dBm.
     */
    public abstract int getRssi();


    /** @return manufacturer specific data */
    public abstract byte[] getManufacturerSpecificData();
}
