package com.galvemex.nativemonitoring.device

/** Device connection state. */
enum class DeviceConnectionState {
    /** The device is connected. */
    CONNECTED,

    /** The device is disconnected. */
    DISCONNECTED,
}
