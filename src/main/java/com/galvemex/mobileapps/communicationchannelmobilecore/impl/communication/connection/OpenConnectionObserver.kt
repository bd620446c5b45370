/*
 * Receives each connection state change from OpenConnectionBridge on its callback thread.
 * connectionEnded is true after a failure or a disconnect.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.connection

import com.galvemex.mobileapps.communicationchannelmobilecore.ConnectionStateBridge
import com.galvemex.mobilecore.Device

interface OpenConnectionObserver {

    fun onConnectingStateChanged(
        connectionState: ConnectionStateBridge,
        device: Device?,
        connectionEnded: Boolean
    )

}
