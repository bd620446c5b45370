/*
 * Routes an incoming advertisement: if the device is already discovered, its entry is refreshed
 * and the list re-emitted; otherwise the advertisement goes to the processing flow.
 */
package com.galvemex.mobilecore.discovery

import com.galvemex.mobilecore.bluetooth.scan.GalvemexBluetoothAdvertisement
import kotlinx.coroutines.flow.MutableSharedFlow

internal suspend fun DiscoveryServiceImpl.State.processAdvertisementReceived(
    advertisementFlow: MutableSharedFlow<GalvemexBluetoothAdvertisement>,
    bluetoothAdvertisement: GalvemexBluetoothAdvertisement,
    impl: DiscoveryServiceImpl
) {
    discoveredDevices.values.firstOrNull {
        it.bluetoothAddress == bluetoothAdvertisement.address
    }?.let {
        // The copy gets a new last-seen time, so the cleanup job keeps the device.
        discoveredDevices[it.bluetoothAddress] =
            it.copy(rssi = bluetoothAdvertisement.rssi,
                    isButtonPressed = bluetoothAdvertisement.isButtonPressed,
                    lastTimeSeenMillis = System.currentTimeMillis())
        // with(impl) brings the member extension emitList into scope.
        with(impl) { internalDiscoveredDevicesFlow.emitList(discoveredDevices) }
    } ?: advertisementFlow.emit(bluetoothAdvertisement)
}
