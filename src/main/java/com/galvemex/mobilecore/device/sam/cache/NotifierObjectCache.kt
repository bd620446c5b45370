/*
 * Stores notifier device objects in the mutex-guarded map of the parent cache. A put always writes
 * a valid entry under the object's id, and invalidate marks an existing entry invalid while
 * keeping it in the map.
 */
package com.galvemex.mobilecore.device.sam.cache

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId

import javax.inject.Inject

import kotlinx.coroutines.sync.withLock

class NotifierObjectCache @Inject constructor() : SingularObjectCache() {
    override suspend fun put(singularDeviceObject: SingularDeviceObject) = mutex.withLock {
        cache[singularDeviceObject.id] = SingularObjectCacheEntry(
            singularDeviceObject = singularDeviceObject,
            validity = Validity.VALID
        )
    }

    suspend fun invalidate(deviceObjectId: DeviceObjectId): Unit? = mutex.withLock {
        val cacheEntry = cache[deviceObjectId]
        // This returns null when the id has no entry, and nothing is added in that case.
        cacheEntry?.let { cache[deviceObjectId] = it.copy(validity = Validity.INVALID) }
    }
}
