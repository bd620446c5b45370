/*
 * Room DAO for cached usage-period exercise-minutes rows; it only inherits its operations from
 * BaseDao.
 */
package com.galvemex.health.db.cache.dao.usage

import androidx.room.Dao
import com.galvemex.health.db.cache.entity.usage.CacheUsagePeriodExerciseMinutesEntity
import com.galvemex.health.db.dao.BaseDao

@Dao
internal abstract class CacheUsagePeriodExerciseMinutesDao : BaseDao<CacheUsagePeriodExerciseMinutesEntity>
