/*
 * Dagger assisted factory that creates a GattDevice for a given Bluetooth device and coroutine
 * scope.
 */
package com.galvemex.mobilecore.bluetooth.gatt

import android.bluetooth.BluetoothDevice
import dagger.assisted.AssistedFactory
import kotlinx.coroutines.CoroutineScope

@AssistedFactory
interface GattDeviceFactory {
    fun create(
        scope: CoroutineScope,
        bluetoothDevice: BluetoothDevice
    ): GattDevice
}
