/*
 * Forwards each scanner advertisement to the discovery service, together with the shared flow
 * given at construction.
 */
package com.galvemex.mobilecore.discovery

import com.galvemex.mobilecore.bluetooth.scan.GalvemexBluetoothAdvertisement
import kotlinx.coroutines.flow.MutableSharedFlow

internal class ScannerAdvertisementCollector(
    private val discoveryService: DiscoveryServiceImpl,
    private val advertisementFlow: MutableSharedFlow<GalvemexBluetoothAdvertisement>,
) {
    /**
     * Every call passes the same advertisementFlow instance, so all advertisements go to one
     * shared flow.
     */
    suspend fun onAdvertisement(advertisement: GalvemexBluetoothAdvertisement) {
        discoveryService.onAdvertisementReceived(advertisementFlow, advertisement)
    }
}
