/*
 * Saves a health profile under its parent data set by wrapping both in one cache entity and
 * inserting it through the DAO in a single suspending call.
 */
package com.galvemex.health.cache.repository

import com.galvemex.health.db.cache.dao.CacheHealthProfileDao
import com.galvemex.health.db.cache.entity.CacheHealthProfileEntity
import com.galvemex.health.profile.HealthProfile

internal class CacheHealthProfileRepositoryImpl(
    private val cacheHealthProfileDao: CacheHealthProfileDao,
) : CacheHealthProfileRepository {

    override suspend fun saveHealthProfile(
        dataSetId: Long,
        healthProfile: HealthProfile,
    ) {
        cacheHealthProfileDao.insertSuspend(
            CacheHealthProfileEntity.create(
                dataSetId = dataSetId,
                healthProfile = healthProfile,
            ),
        )
    }
}
