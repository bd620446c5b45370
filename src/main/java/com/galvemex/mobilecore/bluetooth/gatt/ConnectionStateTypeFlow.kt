package com.galvemex.mobilecore.bluetooth.gatt

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Provides a Flow<ConnectionStateChanged> of the inner events, filtering out all other event types.
 */
class ConnectionStateTypeFlow(private val upstream: Flow<GattEvent>)
    : Flow<ConnectionStateChanged> {

    /**
     * Filters by event type only; every connection state value, including connecting, is passed
     * on.
     */
    override suspend fun collect(collector: FlowCollector<ConnectionStateChanged>) {
        upstream.collect(
            ConnectionStateTypeCollector(collector)
        )
    }
}
