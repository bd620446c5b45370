package com.galvemex.mobilecore.bluetooth.gatt

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filter a flow of GATT events by connection state changes only.
 */
class ConnectionStateEvents(private val upstream: Flow<GattEvent>): Flow<ConnectionStateChanged> {
    /**
     * Each collection starts a new upstream collection; the filter keeps no state between
     * collectors.
     */
    override suspend fun collect(collector: FlowCollector<ConnectionStateChanged>) {
        upstream.collect(ConnectionStateFilterCollector(collector))
    }

}
