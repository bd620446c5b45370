/*
 * Room DAO for cached interval rows. Besides the operations it inherits from BaseDao, it reads one
 * sequence-number range for a device and fitting date.
 */
package com.galvemex.health.db.cache.dao.intervallogging

import androidx.room.Dao
import androidx.room.Query
import com.galvemex.health.db.cache.entity.intervallogging.CacheIntervalEntity
import com.galvemex.health.db.cache.select.SeqNumbersRangeSelect
import com.galvemex.health.db.dao.BaseDao
import java.time.Instant

@Dao
internal abstract class CacheIntervalDao : BaseDao<CacheIntervalEntity> {
    /**
     * Suspends while Room runs the entity's constant SQL with serialNumber and fittingDate as
     * parameters. The single result maps to SeqNumbersRangeSelect.
     */
    @Query(CacheIntervalEntity.SEQ_NUMBER_SQL_QUERY)
    abstract suspend fun getSeqNumbersRange(serialNumber: String, fittingDate: Instant): SeqNumbersRangeSelect
}
