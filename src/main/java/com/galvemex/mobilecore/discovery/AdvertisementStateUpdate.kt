package com.galvemex.mobilecore.discovery

internal suspend fun DiscoveryServiceImpl.advertisementStateUpdate(
    state: DiscoveryServiceImpl.State,
    discoveredDeviceImpl: DiscoveredDeviceImpl
) {
    // Drop any stored entry equal to this device before storing it under its current address
    state.discoveredDevices.values.find { it == discoveredDeviceImpl }
        ?.let { device ->
        state.discoveredDevices.remove(device.bluetoothAddress)
    }

    // Keying by address means a repeated advertisement from the same address replaces the earlier
    // entry.
    state.discoveredDevices[discoveredDeviceImpl.bluetoothAddress] = discoveredDeviceImpl
    // Emits the whole map after every advertisement, even when nothing changed.
    state.internalDiscoveredDevicesFlow.emitList(state.discoveredDevices)
}
