/*
 * Dagger assisted factory that builds SamAccessImpl from values known only at runtime: a coroutine
 * scope, device address, connection, protocol router and supported-objects flow.
 */
package com.galvemex.mobilecore.device.sam

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.mobilecore.device.connection.Connection
import com.galvemex.mobilecore.protocols.ProtocolRouter
import dagger.assisted.AssistedFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

@AssistedFactory
internal interface SamAccessFactory {
    /**
     * Dagger generates this method; each call passes these assisted arguments into the
     * implementation it creates.
     */
    fun create(
        scope: CoroutineScope,
        deviceAddress: String,
        connection: Connection,
        protocolRouter: ProtocolRouter,
        supportedObjects: StateFlow<Map<DeviceObjectId, ObjectInformation>>
    ): SamAccessImpl
}
