/*
 * Turns paired devices into health devices: legacy ones from mcDevice, native ones from
 * nativeDevice. Each one is registered as an observer with the connection manager before the set
 * is handed back, so callers receive devices that are already being observed.
 */
package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.mobilesdk.services.common.PairedDevice

import kotlinx.coroutines.CoroutineScope

/**
 * Devices without an mcDevice are dropped; each created device is registered with the manager
 * before being returned.
 */
internal fun Set<PairedDevice>.toLegacyHealthDevices(healthDeviceConnectionManager: HealthDeviceConnectionManager) =
    mapNotNull {
        it.mcDevice?.let { mcDevice -> HealthDevice(mcDevice, it.contextId) }
    }.apply {
        // apply returns the same list, so registration happens only as a side effect. The devices
        // themselves come back unchanged, collected into a set.
        forEach { healthDeviceConnectionManager.registerObserver(it) }
    }.toSet()

@OptIn(SMInternalApi::class)
internal fun Set<PairedDevice>.toNativeHealthDevices(
    healthDeviceConnectionManager: HealthDeviceConnectionManager,
    coroutineScope: CoroutineScope
) = mapNotNull {
    // Like the legacy mapping, but built from nativeDevice and given a coroutine scope.
    it.nativeDevice?.let { mcDevice -> NativeHealthDevice(mcDevice, coroutineScope, it.contextId) }
}.apply {
    forEach { healthDeviceConnectionManager.registerObserver(it) }
}.toSet()
