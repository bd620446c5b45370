/*
 * Error categories written through BluetoothStackAdapterError.set.
 */
package com.galvemex.mobilecore;

public enum BluetoothStackAdapterErrorType {
    NONE,
    OPERATION_NOT_SUPPORTED,

    INITIALIZE_ADAPTER_FAILED,
    ENABLE_ADAPTER_FAILED,
    DISABLE_ADAPTER_FAILED,
    BLE_SCAN_FAILED,

    CONNECT_FAILED,
    CONNECT_TIMEOUT,
    OPERATION_TIMEOUT,
    DISCONNECT_FAILED,
    DISCOVER_SERVICES_FAILED,
    ENABLE_NOTIFICATION_FAILED,
    WRITE_VALUE_FAILED,
    READ_VALUE_FAILED,
    INSUFFICIENT_AUTHENTICATION,
    DISCONNECTED,
    PROGRAMMATIC_ERROR,
    /**
     * BleDeviceImpl.connect picks this when a connect fails without required bonding on a device
     * that is not bonded.
     */
    PAIRING_LOST
}
