/*
 * Dagger assisted factory that builds a Frog for one Bluetooth device within a caller-supplied
 * coroutine scope.
 */
package com.galvemex.mobilecore.protocols.frog

import com.galvemex.mobilecore.bluetooth.GalvemexBluetoothDevice
import dagger.assisted.AssistedFactory
import kotlinx.coroutines.CoroutineScope

@AssistedFactory
interface FrogFactory {
    fun create(scope: CoroutineScope, galvemexBluetoothDevice: GalvemexBluetoothDevice): Frog
}
