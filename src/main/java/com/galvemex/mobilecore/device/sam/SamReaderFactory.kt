/*
 * Dagger assisted factory that builds a SamReader from the caller's router, supported-object map,
 * cache and logger; unlike the notifier factory, it takes no scope, connection or writer.
 */
package com.galvemex.mobilecore.device.sam

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.mobilecore.device.sam.cache.SamCache
import com.galvemex.mobilecore.protocols.ProtocolRouter
import dagger.assisted.AssistedFactory
import kotlinx.coroutines.flow.StateFlow

@AssistedFactory
internal interface SamReaderFactory {
    fun create(
        protocolRouter: ProtocolRouter,
        supportedObjects: StateFlow<Map<DeviceObjectId, ObjectInformation>>,
        samCache: SamCache,
        samLogger: SamLogger
    ): SamReader
}
