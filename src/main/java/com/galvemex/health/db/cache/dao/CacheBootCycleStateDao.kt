/*
 * Room DAO for cached boot-cycle state, offering only the inherited BaseDao operations.
 */
package com.galvemex.health.db.cache.dao

import androidx.room.Dao
import com.galvemex.health.db.cache.entity.CacheBootCycleStateEntity
import com.galvemex.health.db.dao.BaseDao

@Dao
internal abstract class CacheBootCycleStateDao : BaseDao<CacheBootCycleStateEntity>
