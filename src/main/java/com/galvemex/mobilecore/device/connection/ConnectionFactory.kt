/*
 * Dagger assisted-injection factory for ConnectionImpl: callers pass the four create arguments at
 * call time, and Dagger supplies any other constructor dependencies.
 */
package com.galvemex.mobilecore.device.connection

import com.galvemex.mobilecore.bluetooth.GalvemexBluetoothDevice
import com.galvemex.mobilecore.device.DeviceImpl
import com.galvemex.mobilecore.protocols.ProtocolRouter
import dagger.assisted.AssistedFactory
import kotlinx.coroutines.CoroutineScope

@AssistedFactory
interface ConnectionFactory {
  fun create(
    scope: CoroutineScope,
    galvemexBluetoothDevice: GalvemexBluetoothDevice,
    protocolRouter: ProtocolRouter,
    deviceImpl: DeviceImpl
  ): ConnectionImpl
}
