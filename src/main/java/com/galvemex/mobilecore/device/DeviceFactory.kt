/*
 * Dagger assisted factory: callers pass the stored record, Android BluetoothDevice and info
 * collection, and Dagger-generated code supplies DeviceImpl's other dependencies.
 */
package com.galvemex.mobilecore.device

import android.bluetooth.BluetoothDevice
import com.galvemex.mobilecore.bluetooth.pairing.repository.StorableDevice
import com.galvemex.mobilecore.device.infodb.InfoAccessRepository
import dagger.assisted.AssistedFactory

@AssistedFactory
interface DeviceFactory {
  fun create(
    storableDevice: StorableDevice,
    bluetoothDevice: BluetoothDevice,
    infoCollection: InfoAccessRepository.InfoCollection,
  ): DeviceImpl
}
