/*
 * Dagger builds a BluetoothLogger for the supplied device, injecting its logger.
 */
package com.galvemex.mobilecore.bluetooth

import android.bluetooth.BluetoothDevice

import dagger.assisted.AssistedFactory

@AssistedFactory
interface BluetoothLoggerFactory {
    fun create(bluetoothDevice: BluetoothDevice): BluetoothLogger
}
