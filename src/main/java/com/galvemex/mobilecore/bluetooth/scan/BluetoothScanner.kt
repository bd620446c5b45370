/*
 * Exposes a Bluetooth LE scan as a cold flow: each collection checks the adapter, starts its own
 * scan whose WatchScanCallback feeds the flow, closes the flow with BluetoothDisabledError if the
 * adapter leaves ON, restarts the scan once after 30 seconds, and stops it when the flow ends.
 */
package com.galvemex.mobilecore.bluetooth.scan

import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings
import com.galvemex.mobilecore.bluetooth.BluetoothAdapterState
import com.galvemex.mobilecore.bluetooth.GalvemexBluetoothAdapter
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

const val GALVEMEX_MANUFACTURER_ID: Int = 0x0282

private const val RESET_SCAN_DELAY_MS = 30_000L

class BluetoothScanner @Inject constructor(
    private val galvemexBluetoothAdapter: GalvemexBluetoothAdapter,
    private val watchScanCallbackFactory: WatchScanCallbackFactory,
) {

    fun startScan(): Flow<GalvemexBluetoothAdvertisement> {
        return callbackFlow {
            val scanSettings = ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build()

            val filter = ScanFilter.Builder()
                .setManufacturerData(GALVEMEX_MANUFACTURER_ID, byteArrayOf())
                .build()

            val scanCallback = watchScanCallbackFactory.create(producerScope = this)

            val adapter = galvemexBluetoothAdapter

            if (!adapter.isEnabled) {
                // The flow must be closed before returning, because callbackFlow fails when its
                // block ends with the channel still open.
                close(BluetoothDisabledError)
                return@callbackFlow
            }

            val bluetoothLeScanner = galvemexBluetoothAdapter.scanner
            if (bluetoothLeScanner == null) {
                close(BluetoothDisabledError)
                return@callbackFlow
            }

            bluetoothLeScanner.startScan(listOf(filter), scanSettings, scanCallback)

            launch {
                galvemexBluetoothAdapter.state.collect { adapterState ->
                    if (adapterState != BluetoothAdapterState.ON) {
                        close(BluetoothDisabledError)
                    }
                }
            }

            launch {
                // Restart the scan once after the reset delay.
                delay(RESET_SCAN_DELAY_MS)
                // Stopping first lets the same callback be registered again, since starting a scan
                // with a callback that is still registered fails.
                bluetoothLeScanner.stopScan(scanCallback)
                bluetoothLeScanner.startScan(listOf(filter), scanSettings, scanCallback)
            }

            awaitClose {
                // Skipped while the adapter is off, because stopScan would throw then.
                if (adapter.isEnabled) {
                    bluetoothLeScanner.stopScan(scanCallback)
                }
            }
        }
    }
}
