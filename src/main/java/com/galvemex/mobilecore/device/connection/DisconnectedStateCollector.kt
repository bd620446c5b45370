package com.galvemex.mobilecore.device.connection

import com.galvemex.mobilecore.device.connection.Connection.ConnectionState
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that emits only Disconnected states to the underlying [FlowCollector].
 */
class DisconnectedStateCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    /**
     * Values of any other type or state are dropped silently, so the downstream collector may see
     * nothing at all.
     */
    override suspend fun emit(value: T) {
        if (value is ConnectionState.Disconnected) {
            collector.emit(value)
        }
    }
}
