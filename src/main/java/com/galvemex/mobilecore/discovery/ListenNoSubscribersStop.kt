/*
 * Stops discovery for the given state by calling stopDiscovery.
 */
package com.galvemex.mobilecore.discovery

internal suspend fun DiscoveryServiceImpl.listenNoSubscribersStop(state: DiscoveryServiceImpl.State) {
    stopDiscovery(state)
}
