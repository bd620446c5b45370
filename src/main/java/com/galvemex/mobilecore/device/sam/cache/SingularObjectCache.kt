package com.galvemex.mobilecore.device.sam.cache

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import com.galvemex.communicationtypes.deviceobject.Volatility
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.volatility

import java.util.EnumMap

import javax.inject.Inject

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Cache for [SingularDeviceObject]s, stored in a map keyed by their id.
 * Writes are guarded by a mutex. The validity of a new entry is derived
 * from the [Volatility] of its object, and entries can be invalidated
 * per [Volatility].
 * See also: [SingularObjectCacheEntry]
 */
open class SingularObjectCache @Inject constructor() {

    /**
     * Guards writes only; reads in getValidOrInvalid and containsValid take no lock and may run
     * alongside a write.
     */
    protected val mutex = Mutex()
    /**
     * EnumMap keeps entries in the declaration order of DeviceObjectId and rejects null keys.
     */
    protected val cache: MutableMap<DeviceObjectId, SingularObjectCacheEntry> =
        EnumMap(DeviceObjectId::class.java)

    /**
     * Retrieves a cache entry based on the given [deviceObjectId].
     * If there is an entry in the map, it will be returned, no matter
     * the validity. If you only want to have valid results, consider using
     * [containsValid].
     */
    fun getValidOrInvalid(deviceObjectId: DeviceObjectId): CacheResponse? {
        return cache[deviceObjectId]?.toCacheResponse()
    }

    /**
     * Sets a cache entry.
     */
    open suspend fun put(singularDeviceObject: SingularDeviceObject) {
        mutex.withLock {
            cache[singularDeviceObject.id] = SingularObjectCacheEntry(
                singularDeviceObject
            )
        }
    }

    /**
     * Checks if the cache contains a valid entry for [deviceObjectId].
     */
    fun containsValid(deviceObjectId: DeviceObjectId): Boolean {
        // A missing entry counts as not valid, the same as an invalidated one.
        return cache[deviceObjectId]?.validity?.isValid ?: false
    }

    /**
     * Based on [volatility], this function invalidates all objects
     * present in the cache that match this volatility. The invalidation
     * is implemented by storing an invalidated copy of the entry
     * in the cache map.
     */
    suspend fun invalidate(volatility: Volatility) {
        mutex.withLock {
            // replaceAll keeps the key set unchanged: entries are swapped in place, never added or
            // removed.
            cache.replaceAll { _, entry ->
                if (entry.singularDeviceObject.id.volatility == volatility) {
                    // The object itself is kept, so getValidOrInvalid still returns it, now marked
                    // INVALID.
                    entry.copy(
                        validity = Validity.INVALID
                    )
                } else {
                    // Entries of other volatilities keep their current validity, even one that is
                    // already INVALID.
                    entry
                }
            }
        }
    }
}
