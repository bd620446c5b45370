package com.galvemex.mobilecore;

/** Reason for a failed connection attempt. */
enum MCConnectionFailedReason {

    /** The attempt to connect failed without a more detailed reason */
    FAILED,

    /** The application stopped the attempt to connect to the device */
    CANCELLED,

    /** The connection cannot be set up in the current app state */
    INVALID_STATE,

    /** The remote device is using an incompatible bluetooth protocol version */
    INCOMPATIBLE_PROTOCOL,

    /** The phone lost the device's paring key */
    PAIRING_LOST,

    /** The remote device no longer has the phone's paring key */
    REMOTE_PAIRING_LOST,

    /** The phone's bluetooth adapter has been turned off */
    BLUETOOTH_ADAPTER_TURNED_OFF,

    /** Insufficient permissions to discover nearby devices. */
    INSUFFICIENT_APP_PERMISSIONS,

    /** The device's hearing system type is CI bimodal HI */
    DEVICE_HEARING_SYSTEM_TYPE_CI_BIMODAL_HI,
}
