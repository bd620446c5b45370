package com.galvemex.mobileapps.deviceabstractionhardware;

/** Bluetooth BLE scan errors. */
public enum BleScanError {
    /** Undefined error. */
    UNDEFINED
}
