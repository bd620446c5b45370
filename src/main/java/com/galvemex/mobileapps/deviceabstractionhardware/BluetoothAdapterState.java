package com.galvemex.mobileapps.deviceabstractionhardware;

/**
 * Value returned by BluetoothStackAdapter.getAdapterState and reported on state changes.
 */
public enum BluetoothAdapterState {
    /** Adapter state undefined. */
    UNDEFINED,

    /** No physical adapter available. */
    NOT_PRESENT,

    /** Physical adapter present and enabled. */
    ENABLED,

    /** Physical adapter present, but disabled. */
    DISABLED
}
