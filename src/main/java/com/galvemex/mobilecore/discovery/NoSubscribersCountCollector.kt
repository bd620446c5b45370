/*
 * Reacts to a subscriber count: when it reaches zero, discovery is stopped under the service's
 * state lock and the stop is logged.
 */
package com.galvemex.mobilecore.discovery

internal class NoSubscribersCountCollector(
    private val discoveryService: DiscoveryServiceImpl,
) {
    suspend fun emit(count: Int) {
        if (count == 0) {
            discoveryService.stateWithLockOrNull {
                discoveryService.stopDiscovery(it)
            }
            discoveryService.discoveryLogger.logDiscoveryStopped()
        }
    }
}
