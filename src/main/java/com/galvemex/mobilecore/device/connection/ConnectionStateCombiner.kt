package com.galvemex.mobilecore.device.connection

import com.galvemex.mobilecore.bluetooth.BleConnectionState
import com.galvemex.mobilecore.device.connection.Connection.ConnectionState

/**
 * A helper class of the state flow of [ConnectionImpl] that is used to combine the latest [BleConnectionState] and the
 * latest [ConnectionState] to form a new [ConnectionState]
 *
 * @constructor Creates an new instance.
 */
internal class ConnectionStateCombiner : suspend (ConnectionState, BleConnectionState) -> ConnectionState {

    /**
     * Called with the latest value of each input, so a change on either side yields a freshly
     * combined state.
     */
    override suspend fun invoke(state: ConnectionState, bleState: BleConnectionState): ConnectionState {
        return state.combineWith(bleState)
    }
}
