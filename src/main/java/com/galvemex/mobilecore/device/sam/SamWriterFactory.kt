/*
 * Dagger assisted factory that builds a SamWriter from a protocol router, supported-object flow,
 * cache and logger supplied at runtime rather than taken from the graph.
 */
package com.galvemex.mobilecore.device.sam

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.mobilecore.device.sam.cache.SamCache
import com.galvemex.mobilecore.protocols.ProtocolRouter
import dagger.assisted.AssistedFactory
import kotlinx.coroutines.flow.StateFlow

@AssistedFactory
internal interface SamWriterFactory {
    fun create(
        protocolRouter: ProtocolRouter,
        supportedObjects: StateFlow<Map<DeviceObjectId, ObjectInformation>>,
        samCache: SamCache,
        samLogger: SamLogger,
    ): SamWriter
}
