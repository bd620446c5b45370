/*
 * Dagger creates a GalvemexBluetoothDevice from a caller-supplied coroutine scope and Bluetooth
 * device through assisted injection.
 */
package com.galvemex.mobilecore.bluetooth

import android.bluetooth.BluetoothDevice

import dagger.assisted.AssistedFactory

import kotlinx.coroutines.CoroutineScope

@AssistedFactory
interface GalvemexBluetoothDeviceFactory {
    fun create(scope: CoroutineScope, bluetoothDevice: BluetoothDevice): GalvemexBluetoothDevice
}
