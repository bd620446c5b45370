package com.galvemex.firmwareupdate.firmwaredevice

/**
 * Connection state of a firmware update device; only two values, so any partial boot counts as
 * disconnected.
 */
public enum class ConnectionState {
    /**
     * The device is connected to the mobile and the battery start process is finished.
     */
    CONNECTED,

    /**
     * The device is not connected to the mobile.
     */
    DISCONNECTED,
}
