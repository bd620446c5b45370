package com.galvemex.mobilecore

/**
 * Enumeration of possible connection states.
 */
enum class ConnectionState
{
    /**
     * Connection is being established to the device.
     */
    Connecting,

    /**
     * Device is connected.
     */
    Connected,

    /**
     * Connection is about to be closed.
     */
    Disconnecting,

    /**
     * Device is no longer connected.
     */
    Disconnected,
}
