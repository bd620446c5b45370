/*
 * Translates the core ConnectionState into the bridge connection state that OpenConnectionBridge
 * reports to callers and observers.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.connection

import com.galvemex.mobileapps.communicationchannelmobilecore.ConnectionStateBridge
import com.galvemex.mobilecore.ConnectionState

/**
 * Disconnected, Connected, Connecting and Disconnecting map to CLOSED, OPEN, OPENING and CLOSING.
 * Any other value falls to UNDEFINED.
 */
internal fun ConnectionStateBridge(from: ConnectionState): ConnectionStateBridge = when (from) {
    ConnectionState.Disconnected -> ConnectionStateBridge.CLOSED
    ConnectionState.Connected -> ConnectionStateBridge.OPEN
    ConnectionState.Connecting -> ConnectionStateBridge.OPENING
    ConnectionState.Disconnecting -> ConnectionStateBridge.CLOSING
    else -> ConnectionStateBridge.UNDEFINED
}
