/*
 * Bridges Android scan callbacks into a flow's producer scope: each result becomes a
 * GalvemexBluetoothAdvertisement sent to the channel, and a start failure closes the channel with
 * the platform error code.
 */
package com.galvemex.mobilecore.bluetooth.scan

import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import com.galvemex.mobilecore.bluetooth.scan.GalvemexBluetoothAdvertisement.GalvemexSpecificManufacturerData
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

class WatchScanCallback @AssistedInject constructor(
    @Assisted private val producerScope: ProducerScope<GalvemexBluetoothAdvertisement>,
) : ScanCallback() {

    override fun onScanResult(callbackType: Int, result: ScanResult) {
        val bluetoothDevice = result.device
        val rssi = result.rssi

        // Null when the record or this manufacturer ID is absent, which leaves isButtonPressed
        // false.
        val byteArrays = result.scanRecord?.getManufacturerSpecificData(GALVEMEX_MANUFACTURER_ID)
        val specificManufacturerData =  byteArrays?.let {
            GalvemexSpecificManufacturerData(it)
        }

        val galvemexBluetoothAdvertisement =
            GalvemexBluetoothAdvertisement(bluetoothDevice, rssi, specificManufacturerData)
        // Blocks the callback thread while the channel buffer is full, and drops the advertisement
        // once the channel is closed.
        producerScope.trySendBlocking(galvemexBluetoothAdvertisement)
    }

    override fun onScanFailed(errorCode: Int) {
        producerScope.close(BluetoothScanStartError(errorCode))
    }
}
