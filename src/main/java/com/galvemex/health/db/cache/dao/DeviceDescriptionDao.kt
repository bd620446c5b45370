/*
 * Room DAO for cached device descriptions, offering only inherited BaseDao operations.
 */
package com.galvemex.health.db.cache.dao

import androidx.room.Dao
import com.galvemex.health.db.cache.entity.DeviceDescriptionEntity
import com.galvemex.health.db.dao.BaseDao

@Dao
internal abstract class DeviceDescriptionDao: BaseDao<DeviceDescriptionEntity>
