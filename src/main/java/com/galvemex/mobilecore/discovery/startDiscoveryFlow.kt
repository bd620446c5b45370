/*
 * Returns the state's stored devices flow without starting anything.
 */
package com.galvemex.mobilecore.discovery

import kotlinx.coroutines.flow.Flow

internal fun DiscoveryServiceImpl.State.startDiscoveryFlow(): Flow<List<DiscoveredDeviceImpl>> {
    return discoveredDevicesFlow
}
