/*
 * Stops discovery for the given state by handing that state to the discovery service.
 */
package com.galvemex.mobilecore.discovery

internal class CreateStateStopper(
    private val discoveryService: DiscoveryServiceImpl
) {
    suspend fun stop(state: DiscoveryServiceImpl.State) {
        discoveryService.stopDiscovery(state)
    }
}
