package com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.connection

import com.galvemex.mobilecore.ConnectionFailureReason
import com.galvemex.mobilecore.ConnectionState
import com.galvemex.mobilecore.DisconnectReason

/**
 * Starts as disconnected with no client handle. The failure result defaults to Failed until a
 * connection succeeds.
 */
internal data class CriticalState(
    /** Handle we use to refer to the current open connection CAM Core created. */
    var clientHandle: Int? = null,
    var connectionFailureReason: Result<Unit> =
        Result.failure(ConnectionFailedException(ConnectionFailureReason.Failed)),
    var disconnectReason: DisconnectReason? = null,
    var connectionState: ConnectionState = ConnectionState.Disconnected,
)
