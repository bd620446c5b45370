package com.galvemex.health.cache.repository

import com.galvemex.health.profile.HealthProfile

/**
 * Stores the health profile that belongs to a saved data set, keyed by its id.
 */
interface CacheHealthProfileRepository {

    /**
     * Saves health profile to the storage.
     *
     * @param dataSetId Id of the parent data set.
     * @param healthProfile [HealthProfile] to save.
     */
    suspend fun saveHealthProfile(dataSetId: Long, healthProfile: HealthProfile)
}
