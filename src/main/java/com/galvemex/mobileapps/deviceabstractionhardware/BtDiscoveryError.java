package com.galvemex.mobileapps.deviceabstractionhardware;

/**
 * Bluetooth BT discovery errors.
 */
public enum BtDiscoveryError {
    /** Undefined error. */
    UNDEFINED
}
