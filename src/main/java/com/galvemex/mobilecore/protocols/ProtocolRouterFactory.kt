/*
 * Dagger assisted factory that builds a ProtocolRouter from values known only at runtime.
 */
package com.galvemex.mobilecore.protocols

import com.galvemex.mobilecore.bluetooth.GalvemexBluetoothDevice
import com.galvemex.mobilecore.device.infodb.HpMaxPdus

import dagger.assisted.AssistedFactory

import kotlinx.coroutines.CoroutineScope

/**
 * Allows assisted injection of [ProtocolRouter]
 */
@AssistedFactory
interface ProtocolRouterFactory {
    /**
     * The scope, device and hpMaxPdus are passed on each call, and Dagger fills in
     * ProtocolRouter's other constructor parameters.
     */
    fun create(
        scope: CoroutineScope,
        galvemexBluetoothDevice: GalvemexBluetoothDevice,
        hpMaxPdus: HpMaxPdus
    ): ProtocolRouter
}
