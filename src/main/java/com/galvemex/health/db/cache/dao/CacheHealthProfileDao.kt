/*
 * Room DAO for cached health profiles, offering only the inherited BaseDao operations.
 */
package com.galvemex.health.db.cache.dao

import androidx.room.Dao
import com.galvemex.health.db.cache.entity.CacheHealthProfileEntity
import com.galvemex.health.db.dao.BaseDao

@Dao
internal abstract class CacheHealthProfileDao : BaseDao<CacheHealthProfileEntity>
