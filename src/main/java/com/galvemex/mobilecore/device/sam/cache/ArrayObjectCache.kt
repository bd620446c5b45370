package com.galvemex.mobilecore.device.sam.cache

import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import com.galvemex.communicationtypes.deviceobject.Volatility
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.volatility
import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * In-memory cache to track and store the elements of ArrayDeviceObjects
 */
class ArrayObjectCache @Inject constructor() {
    private val cacheMutex = Mutex()
    /**
     * Keyed per element, so overlapping ranges of the same object share entries and the latest put
     * for an index wins.
     */
    private val cache = mutableMapOf<ArrayObjectKey, ArrayObjectCacheEntry>()

    /**
     * Retrieve an array object from the cache containing all the items in the given range which are known to the cache
     * @param deviceObjectId [DeviceObjectId] of the wanted [ArrayDeviceObject]
     * @param offset index of the first wanted element
     * @param count number of wanted elements
     * @return [ArrayDeviceObject] with the cached elements, or null if none of them is cached
     */
    suspend fun getValidOrInvalid(
        deviceObjectId: DeviceObjectId,
        offset: Int,
        count: Int
    ): ArrayDeviceObject<StructureType>? {
        cacheMutex.withLock {
            // Missing indices are skipped, so the list can be shorter than count and its elements
            // no longer line up with their original indices.
            val elements = offset.until(offset + count)
                .mapNotNull { index ->
                    cache[ArrayObjectKey(deviceObjectId, index)]
                }
                .map { arrayObjectCacheEntry ->
                    arrayObjectCacheEntry.value
                }
            // The selector still reports the requested offset and count, even when only some
            // elements were found.
            return toInternalArrayObject(deviceObjectId, elements, offset, count)
        }
    }

    /**
     * Check if all items of a wanted array object in the given range are cached and valid
     * @param deviceObjectId [DeviceObjectId] of the wanted [ArrayDeviceObject]
     * @param offset index of the first wanted element
     * @param count number of wanted elements
     * @return true if all items are known to the cache and all items are valid, otherwise false
     */
    suspend fun containsValid(deviceObjectId: DeviceObjectId, offset: Int, count: Int): Boolean {
        cacheMutex.withLock {
            // An empty range (count of zero or less) returns true without touching the cache.
            offset.until(count + offset).forEach { index ->
                val entry = cache[ArrayObjectKey(deviceObjectId, index)] ?: return false
                // One invalid element makes the whole range count as not cached.
                if (!entry.validity.isValid) return false
            }
            return true
        }
    }

    /**
     * Put the elements of an array object in the cache
     * @param arrayDeviceObject [ArrayDeviceObject] containing the array object with its [DeviceObjectId] and elements
     */
    suspend fun put(arrayDeviceObject: ArrayDeviceObject<*>) {
        cacheMutex.withLock {
            // get entries from new arrayDeviceObject
            arrayDeviceObject.content.forEachIndexed { index, element ->
                cache[
                    ArrayObjectKey(
                        arrayDeviceObject.id,
                        arrayDeviceObject.selector.offset + index
                    )
                ] = ArrayObjectCacheEntry(
                    value = arrayDeviceObject.content[index],
                    validity = arrayDeviceObject.id.volatility.toValidity()
                )
            }
        }
    }

    /**
     * Invalidates all cached elements whose device object has the given [Volatility]
     */
    suspend fun invalidate(volatility: Volatility) {
        cacheMutex.withLock {
            // Matching entries are only marked invalid, never removed, so getValidOrInvalid can
            // still return them.
            val validItems = cache.filterKeys { arrayObjectKey ->
                arrayObjectKey.deviceObjectId.volatility == volatility
            }
            validItems.forEach { entry ->
                cache[entry.key]?.let { cached ->
                    cache[entry.key] = cached.copy(validity = Validity.INVALID)
                }
            }
        }

    }

    private fun toInternalArrayObject(
        deviceObjectId: DeviceObjectId,
        eleemnts: List<StructureType>,
        start: Int,
        length: Int
    ): InternalArrayObject<StructureType>? {
        // Empty means no requested element was cached; null signals that to the caller.
        return if (eleemnts.isNotEmpty()) {
            InternalArrayObject(
                deviceObjectId,
                eleemnts.toTypedArray(),
                ElementSelector(length, start)
            )
        } else {
            null
        }
    }
}
