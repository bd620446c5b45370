/*
 * Dagger assisted factory building UnpairedOperations for one Android BluetoothDevice.
 */
package com.galvemex.mobilecore.device

import android.bluetooth.BluetoothDevice
import dagger.assisted.AssistedFactory

@AssistedFactory
interface UnpairedOperationsFactory {
  fun create(
    bluetoothDevice: BluetoothDevice,
  ): UnpairedOperations
}
