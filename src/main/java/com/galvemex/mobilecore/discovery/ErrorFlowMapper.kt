/*
 * Turns a flow of Result lists into a flow of plain lists. Each success is passed downstream
 * unwrapped. The first failure is thrown out of collect, which ends collection with that
 * exception.
 */
package com.galvemex.mobilecore.discovery

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorFlowMapper(private val upstream: Flow<Result<List<DiscoveredDeviceImpl>>>) :
    Flow<List<DiscoveredDeviceImpl>> {
    override suspend fun collect(collector: FlowCollector<List<DiscoveredDeviceImpl>>) {
        val wrapper = object : FlowCollector<Result<List<DiscoveredDeviceImpl>>> {
            // Passes the value downstream on success; rethrows the failure on error
            override suspend fun emit(value: Result<List<DiscoveredDeviceImpl>>) {
                collector.emit(value.getOrThrow())
            }
        }
        upstream.collect(wrapper)
    }
}
