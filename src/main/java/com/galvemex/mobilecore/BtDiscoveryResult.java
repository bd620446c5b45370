package com.galvemex.mobilecore;

/**
 * Result from Bluetooth discovery.
 */
public interface BtDiscoveryResult {

    /** Get Bluetooth device. */
    BluetoothDevice getBluetoothDevice();

    /**
     * Get resulting RSSI of scan result.
     */
    int getRssi();
}
