/*
 * Watches the subscriber count of the devices flow and passes each value to a new
 * NoSubscribersCountCollector, so discovery stops once nobody is subscribed.
 */
package com.galvemex.mobilecore.discovery

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

internal class NoSubscribersListener(
    private val devicesStateFlowSubscriptionCount: StateFlow<Int>,
    private val discoveryService: DiscoveryServiceImpl
) {
    /**
     * A StateFlow never completes, so this suspends until the calling coroutine is cancelled.
     */
    suspend fun listen() {
        devicesStateFlowSubscriptionCount
            .onEach { NoSubscribersCountCollector(discoveryService).emit(it) }
            .collect()
    }
}
