/*
 * Dagger assisted factory that builds a SamNotifier from collaborators the caller supplies at
 * creation time.
 */
package com.galvemex.mobilecore.device.sam

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.mobilecore.device.connection.Connection
import com.galvemex.mobilecore.device.sam.cache.SamCache
import com.galvemex.mobilecore.protocols.ProtocolRouter
import dagger.assisted.AssistedFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

@AssistedFactory
internal interface SamNotifierFactory {
    /**
     * The caller passes the scope, router, supported-object map, connection, reader, writer, cache
     * and logger; Dagger supplies any other constructor dependencies.
     */
    fun create(
        scope: CoroutineScope,
        protocolRouter: ProtocolRouter,
        supportedObjects: StateFlow<Map<DeviceObjectId, ObjectInformation>>,
        connection: Connection,
        samReader: SamReader,
        samWriter: SamWriter,
        samCache: SamCache,
        samLogger: SamLogger
    ): SamNotifier
}
