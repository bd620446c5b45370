/*
 * Removes discovered devices that have not been seen within the timeout and logs each removal. It
 * republishes the device map only when at least one entry was dropped.
 */
package com.galvemex.mobilecore.discovery

internal suspend fun DiscoveryServiceImpl.deviceCleanUpUpdate(state: DiscoveryServiceImpl.State) {
    val filteredDevices = state.discoveredDevices.filter {
        // With a 10-second timeout, a device last seen 12000 ms ago gives 12000 < 10000, which is
        // false, so that device is removed.
        val stillAlive =
            System.currentTimeMillis() - it.value.lastTimeSeenMillis < timeoutForDiscoveredDevicesInSeconds * 1000L

        if (!stillAlive) {
            discoveryLogger.logDeviceRemoved(it.value)
        }
        stillAlive
    }

    // The sizes can differ only when entries were dropped, because filter never adds any.
    if (filteredDevices.size != state.discoveredDevices.size) {
        state.discoveredDevices.clear()
        state.discoveredDevices += filteredDevices
        state.internalDiscoveredDevicesFlow.emitList(state.discoveredDevices)
    }
}
