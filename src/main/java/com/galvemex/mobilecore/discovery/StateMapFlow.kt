/*
 * Exposes a flow of Results as a plain device-list flow by collecting upstream through
 * StateMapCollector, so a failed Result reaches the collector as an exception.
 */
package com.galvemex.mobilecore.discovery

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StateMapFlow(
    private val upstream: Flow<Result<List<DiscoveredDeviceImpl>>>,
) : Flow<List<DiscoveredDeviceImpl>> {
    /**
     * Each call to collect starts its own collection of upstream.
     */
    override suspend fun collect(collector: FlowCollector<List<DiscoveredDeviceImpl>>) {
        return upstream.collect(StateMapCollector(collector))
    }
}
