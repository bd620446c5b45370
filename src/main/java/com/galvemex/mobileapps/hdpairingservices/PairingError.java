/*
 * Passed to the onError methods of BluetoothAdapterObserver and DiscoveryObserver.
 */
package com.galvemex.mobileapps.hdpairingservices;

/**
 * Error of the pairing services.
 */
public enum PairingError {
    BLUETOOTH_DISABLED,
    UNKNOWN,
    ;
}
