/*
 * Collects the processor's discoveredDeviceFlow and passes each device to
 * advertisementDeviceCollector, one device after another in arrival order. The call suspends until
 * that flow completes or fails.
 */
package com.galvemex.mobilecore.discovery

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

internal suspend fun DiscoveryServiceImpl.advertisementProcessorCollector(
    galvemexBluetoothAdvertisementProcessor: GalvemexBluetoothAdvertisementProcessor
) = galvemexBluetoothAdvertisementProcessor.discoveredDeviceFlow
    .onEach { discoveredDeviceImpl ->
        advertisementDeviceCollector(discoveredDeviceImpl)
    }
    .collect()
