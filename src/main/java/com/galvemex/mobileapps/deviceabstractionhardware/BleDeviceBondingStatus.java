package com.galvemex.mobileapps.deviceabstractionhardware;

/**
 * Outcome passed to BleDeviceBondingObserverCallback.onBonded.
 */
public enum BleDeviceBondingStatus {
    /** Bonding was successful. */
    SUCCESS,
    /** The remote device does not support bonding. */
    REMOTE_NOT_PAIRABLE
}
