/*
 * Dagger assisted factory: the caller supplies the address, router and connection, and Dagger
 * injects the logger factory.
 */
package com.galvemex.mobilecore.device.hp

import com.galvemex.mobilecore.device.connection.Connection
import com.galvemex.mobilecore.protocols.ProtocolRouter

import dagger.assisted.AssistedFactory

@AssistedFactory
interface HpAccessFactory {
    fun create(
        deviceAddress: String,
        protocolRouter: ProtocolRouter,
        connection: Connection,
    ): HpAccessImpl
}
