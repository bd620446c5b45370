/*
 * Adapter states returned by getAdapterState and passed to adapter state callbacks.
 */
package com.galvemex.mobilecore;

public enum BluetoothAdapterState {
    UNDEFINED,
    NOT_PRESENT,
    ENABLED,
    DISABLED,
    UNAUTHORIZED
}
