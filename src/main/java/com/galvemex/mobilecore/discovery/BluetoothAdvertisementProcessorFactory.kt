/*
 * Declares a Dagger assisted factory, for which Dagger generates the implementation. It builds a
 * GalvemexBluetoothAdvertisementProcessor from runtime values: a coroutine scope, a flow of
 * advertisements, a timeout in seconds and a list of allowed names.
 */
package com.galvemex.mobilecore.discovery

import com.galvemex.mobilecore.bluetooth.scan.GalvemexBluetoothAdvertisement
import dagger.assisted.AssistedFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * [AssistedFactory] for [GalvemexBluetoothAdvertisementProcessor].
 */
@AssistedFactory
interface BluetoothAdvertisementProcessorFactory {
    fun create(
        scope: CoroutineScope,
        advertisementFlow: Flow<GalvemexBluetoothAdvertisement>,
        timeoutInSeconds: Int,
        allowNamesList: List<String>
    ): GalvemexBluetoothAdvertisementProcessor
}
