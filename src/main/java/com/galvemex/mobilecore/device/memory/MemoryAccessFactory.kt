/*
 * Dagger assisted factory that builds a MemoryAccessImpl for each device. Callers supply the
 * address, router and connection, and Dagger injects the logger factory.
 */
package com.galvemex.mobilecore.device.memory

import com.galvemex.mobilecore.device.connection.Connection
import com.galvemex.mobilecore.protocols.ProtocolRouter

import dagger.assisted.AssistedFactory

@AssistedFactory
interface MemoryAccessFactory {
    /**
     * Creates a new instance of [MemoryAccessImpl].
     */
    fun create(
        deviceAddress: String,
        protocolRouter: ProtocolRouter,
        connection: Connection,
    ): MemoryAccessImpl
}
