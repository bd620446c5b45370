/*
 * Room DAO for cached running-distance rows; it only inherits its operations from BaseDao.
 */
package com.galvemex.health.db.cache.dao.intervallogging

import androidx.room.Dao
import com.galvemex.health.db.cache.entity.intervallogging.CacheRunningDistanceEntity
import com.galvemex.health.db.dao.BaseDao

@Dao
internal abstract class CacheRunningDistanceDao : BaseDao<CacheRunningDistanceEntity>
