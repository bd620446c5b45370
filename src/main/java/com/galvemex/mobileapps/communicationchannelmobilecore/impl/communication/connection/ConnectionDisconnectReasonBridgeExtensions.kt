/*
 * Converts an optional mobile core disconnect reason into the bridge value.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.connection

import com.galvemex.mobileapps.communicationchannelmobilecore.ConnectionDisconnectReasonBridge
import com.galvemex.mobilecore.DisconnectReason

/**
 * Only a remote termination gets its own value; null, local termination, overruled and any other
 * reason all map to UNDEFINED.
 */
internal fun ConnectionDisconnectReasonBridge(from: DisconnectReason?): ConnectionDisconnectReasonBridge {
    if (from == null) {
        return ConnectionDisconnectReasonBridge.UNDEFINED
    }

    return when (from) {
        DisconnectReason.RemoteTerminated -> ConnectionDisconnectReasonBridge.REMOTE_USER_TERMINATED_CONNECTION
        DisconnectReason.LocalTerminated -> ConnectionDisconnectReasonBridge.UNDEFINED
        DisconnectReason.Overruled -> ConnectionDisconnectReasonBridge.UNDEFINED
        else -> ConnectionDisconnectReasonBridge.UNDEFINED
    }
}
