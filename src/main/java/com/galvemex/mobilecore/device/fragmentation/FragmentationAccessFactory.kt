/*
 * Assisted factory that builds a FragmentationAccessImpl for one device address, protocol router
 * and connection, all passed in by the caller rather than the graph.
 */
package com.galvemex.mobilecore.device.fragmentation

import com.galvemex.mobilecore.device.connection.Connection
import com.galvemex.mobilecore.protocols.ProtocolRouter
import dagger.assisted.AssistedFactory

/**
 * Factory for creating FragmentationAccess instances.
 */
@AssistedFactory
interface FragmentationAccessFactory {
    fun create(
        deviceAddress: String,
        protocolRouter: ProtocolRouter,
        connection: Connection
    ): FragmentationAccessImpl
}
