package com.galvemex.mobilecore.device.connection

import com.galvemex.mobilecore.device.connection.Connection.ConnectionState
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that disposes the connection of the current [ConnectionImpl.State] whenever a [ConnectionState] is emitted.
 */
internal class DisconnectionCollector(
    private val impl: ConnectionImpl,
) : FlowCollector<ConnectionState> {

    /**
     * The emitted value is ignored; any emission triggers disposal, and nothing happens when
     * stateWithLockOrNull finds no state.
     */
    override suspend fun emit(value: ConnectionState) {
        impl.stateWithLockOrNull {
            impl.disposeConnection(it)
            Result.success(Unit)
        }
    }
}
