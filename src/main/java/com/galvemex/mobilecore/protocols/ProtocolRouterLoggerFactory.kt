/*
 * Lets dependency injection build a ProtocolRouterLogger for a given device while supplying the
 * logger itself.
 */
package com.galvemex.mobilecore.protocols

import com.galvemex.mobilecore.bluetooth.GalvemexBluetoothDevice
import dagger.assisted.AssistedFactory

@AssistedFactory
interface ProtocolRouterLoggerFactory {
    fun create(galvemexBluetoothDevice: GalvemexBluetoothDevice): ProtocolRouterLogger
}
