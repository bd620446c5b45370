/*
 * Models one paired device's connection phases; only a disconnect can carry a reason.
 */
package com.galvemex.mobilesdk.services.common.internal.connection

internal sealed class DeviceConnectionState {

    object Disconnecting : DeviceConnectionState()

    enum class DisconnectReason {
        OVERRULED,
        REMOTE_TERMINATED,
        LOCAL_TERMINATED,
        FAILURE
    }

    /**
     * The reason defaults to null, so a plain disconnect with no known cause has no reason.
     */
    class Disconnected(val disconnectReason: DisconnectReason? = null) : DeviceConnectionState()
    object Connecting : DeviceConnectionState()
    object Connected : DeviceConnectionState()
}
