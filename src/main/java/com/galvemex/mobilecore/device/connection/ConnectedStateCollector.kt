package com.galvemex.mobilecore.device.connection

import com.galvemex.mobilecore.device.connection.Connection.ConnectionState
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that emits only connected states to the underlying [FlowCollector].
 */
class ConnectedStateCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    /**
     * Non-Connected values are dropped, so the downstream collector only ever sees Connected
     * states.
     */
    override suspend fun emit(value: T) {
        if (value is ConnectionState.Connected) {
            collector.emit(value)
        }
    }
}
