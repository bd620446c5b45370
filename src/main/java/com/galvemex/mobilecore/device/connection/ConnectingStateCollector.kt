package com.galvemex.mobilecore.device.connection

import com.galvemex.mobilecore.device.connection.Connection.ConnectionState
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that emits only connecting states to the underlying [FlowCollector].
 */
class ConnectingStateCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    /**
     * Non-Connecting values are dropped, so the downstream collector only ever sees Connecting
     * states.
     */
    override suspend fun emit(value: T) {
        if (value is ConnectionState.Connecting) {
            collector.emit(value)
        }
    }
}
