/*
 * Room DAO for data-set consent rows, offering only inherited BaseDao operations.
 */
package com.galvemex.health.db.cache.dao

import androidx.room.Dao
import com.galvemex.health.db.cache.entity.DataSetConsentEntity
import com.galvemex.health.db.dao.BaseDao

@Dao
internal interface DataSetConsentDao : BaseDao<DataSetConsentEntity>
