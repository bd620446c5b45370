/*
 * Room DAO for cached activity-time rows; it only inherits its operations from BaseDao.
 */
package com.galvemex.health.db.cache.dao.intervallogging

import androidx.room.Dao
import com.galvemex.health.db.cache.entity.intervallogging.CacheActivityTimeEntity
import com.galvemex.health.db.dao.BaseDao

@Dao
internal abstract class CacheActivityTimeDao : BaseDao<CacheActivityTimeEntity>
