/*
 * Declares the operation that stores a CacheDevice under an existing data set id.
 */
package com.galvemex.health.cache.repository

import com.galvemex.health.model.cache.CacheDevice

interface DeviceDescriptionRepository {
    suspend fun saveCacheDevice(dataSetId: Long, cacheDevice: CacheDevice)
}
