package com.galvemex.mobileapps.deviceabstractionhardware;

/** Bluetooth stack adapter errors. */
public enum BluetoothStackAdapterErrorType {
    /** No error */
    NONE,
    /** Operation not supported by the current implementation of the adapter. */
    OPERATION_NOT_SUPPORTED,
    /** Initialization of the adapter failed. */
    INITIALIZE_ADAPTER_FAILED,
    /** Enabling of the adapter failed. */
    ENABLE_ADAPTER_FAILED,
    /** Disabling of the adapter failed. */
    DISABLE_ADAPTER_FAILED,
    /** Bluetooth Low Energy scan error. */
    BLE_SCAN_FAILED,
    /** Generic connection error. */
    CONNECT_FAILED,
    /** Connection attempt has timed out. */
    CONNECT_TIMEOUT,
    /** An operation performed on a connected device has timed out. */
    OPERATION_TIMEOUT,
    /** Failed to disconnect from a connected device. */
    DISCONNECT_FAILED,
    /**
     * Later failure kinds, mostly matching GATT operations, which are the service lookup,
     * notification and characteristic read or write.
     */
    DISCOVER_SERVICES_FAILED,
    ENABLE_NOTIFICATION_FAILED,
    WRITE_VALUE_FAILED,
    READ_VALUE_FAILED,
    /**
     * Authentication failures, loss of the link and misuse of the API by the caller are reported
     * separately from generic failures.
     */
    INSUFFICIENT_AUTHENTICATION,
    DISCONNECTED,
    PROGRAMMATIC_ERROR
}
