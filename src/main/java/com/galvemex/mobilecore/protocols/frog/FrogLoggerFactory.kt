package com.galvemex.mobilecore.protocols.frog

import com.galvemex.mobilecore.bluetooth.GalvemexBluetoothDevice

import dagger.assisted.AssistedFactory

/**
 * A factory to produce per-device FrogLogger objects.
 */
@AssistedFactory
interface FrogLoggerFactory {
    /**
     * Create a new FrogLogger for the given [galvemexBluetoothDevice].
     */
    fun create(galvemexBluetoothDevice: GalvemexBluetoothDevice): FrogLogger
}
