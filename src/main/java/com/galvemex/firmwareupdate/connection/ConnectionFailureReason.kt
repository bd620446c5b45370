package com.galvemex.firmwareupdate.connection

/**
 *  Connection failure reasons.
 */
public enum class ConnectionFailureReason {
    /** Failed to connect. */
    FAILED,

    /** Connection attempt is cancelled externally. */
    CANCELLED,

    /** Connection failed beacause of invalid state, for example beacause the BLE adapter is disabled. */
    INVALID_STATE,

    /** Connection failed because the device has an incompatible protocl version. */
    INCOMPATIBLE_PROTOCOL,

    /** Connection failed because of lost pairing. */
    PAIRING_LOST,

    /** Connection failed because of lost pairing as reported by the remote device. */
    REMOTE_PAIRING_LOST,

    /** Failed to connect, because the device is already in use. */
    EXCLUSIVE_CONNECTION,

    /** Bluetooth Adapter is disabled */
    BLUETOOTH_ADAPTER_TURNED_OFF,

    /** App does not have permission to use BLE */
    INSUFFICIENT_APP_PERMISSIONS,

    /**
     * No comment is given for this value; other code decides when it applies, so keep its name
     * stable because callers may match on it.
     */
    DEVICE_HEARING_SYSTEM_TYPE_CI_BIMODAL_HI
}
