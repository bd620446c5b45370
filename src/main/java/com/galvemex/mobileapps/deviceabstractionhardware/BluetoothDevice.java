package com.galvemex.mobileapps.deviceabstractionhardware;

/**
 * Classic Bluetooth device as delivered in BtDiscoveryResult.
 */
public abstract class BluetoothDevice {
    /**
     * Creates a pairing request.
     */
    public abstract void pair();

    /** @return The name of the Bluetooth device. */
    public abstract String getDeviceName();

    /** @return The address of the Bluetooth device. */
    public abstract DeviceAddress getDeviceAddress();
}
