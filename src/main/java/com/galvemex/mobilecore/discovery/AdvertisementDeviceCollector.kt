/*
 * Forwards one discovered device to advertisementStateUpdate, using the state that
 * stateWithLockOrNull hands its block.
 */
package com.galvemex.mobilecore.discovery

internal suspend fun DiscoveryServiceImpl.advertisementDeviceCollector(
    discoveredDeviceImpl: DiscoveredDeviceImpl
) = stateWithLockOrNull { state ->
    advertisementStateUpdate(
        state,
        discoveredDeviceImpl
    )
}
