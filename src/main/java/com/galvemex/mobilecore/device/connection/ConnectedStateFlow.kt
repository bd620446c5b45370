/*
 * Narrows a connection-state flow to its Connected values by wrapping each downstream collector in
 * a filtering collector.
 */
package com.galvemex.mobilecore.device.connection

import com.galvemex.mobilecore.device.connection.Connection.ConnectionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class ConnectedStateFlow(
    private val source: Flow<ConnectionState>,
) : Flow<ConnectionState> {

    override suspend fun collect(collector: FlowCollector<ConnectionState>) {
        // Every collect call starts its own collection of source.
        source.collect(ConnectedStateCollector(collector))
    }
}
