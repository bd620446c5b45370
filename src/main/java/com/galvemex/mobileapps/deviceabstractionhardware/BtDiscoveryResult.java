package com.galvemex.mobileapps.deviceabstractionhardware;

/**
 * BT discovery result.
 */
public abstract class BtDiscoveryResult {
    /**
     * @return Bluetooth device that was discovered.
     */
    public abstract BluetoothDevice getBluetoothDevice();

    /**
     * Returns the received signal strength indicator (RSSI) in dBm.
     *
     * @return RSSI in dBm.
     */
    public abstract int getRssi();
}
