/*
 * Dagger builds one WatchScanCallback per producer scope, so each scan collection gets its own.
 */
package com.galvemex.mobilecore.bluetooth.scan

import dagger.assisted.AssistedFactory
import kotlinx.coroutines.channels.ProducerScope

@AssistedFactory
interface WatchScanCallbackFactory {
    fun create(producerScope: ProducerScope<GalvemexBluetoothAdvertisement>): WatchScanCallback
}
