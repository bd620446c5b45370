/*
 * Room DAO for cached charging periods that adds one aggregate query over cache_charging_period.
 */
package com.galvemex.health.db.cache.dao

import androidx.room.Dao
import androidx.room.Query
import com.galvemex.health.db.cache.entity.CacheChargingPeriodEntity
import com.galvemex.health.db.cache.select.SeqNumbersRangeSelect
import com.galvemex.health.db.dao.BaseDao
import java.time.Instant

@Dao
internal abstract class CacheChargingPeriodDao : BaseDao<CacheChargingPeriodEntity> {

    @Query(
        "SELECT MIN(seq_number) AS oldestSeqNumber, MAX(seq_number) AS newestSeqNumber " +
                "FROM cache_charging_period " +
                "WHERE serial_number = :serialNumber AND fitting_date = :fittingDate"
    )
    /**
     * Returns the lowest and highest seq_number for one serial and fitting date. When no rows
     * match, SQL MIN and MAX both yield NULL.
     */
    abstract suspend fun getSeqNumbersRange(serialNumber: String, fittingDate: Instant): SeqNumbersRangeSelect
}
