/*
 * Room DAO for last-read charging period rows, adding a lookup by serial number.
 */
package com.galvemex.health.db.cache.dao

import androidx.room.Dao
import androidx.room.Query
import com.galvemex.health.db.cache.entity.LastReadChargingPeriodEntity
import com.galvemex.health.db.dao.BaseDao

@Dao
internal abstract class LastReadChargingPeriodDao : BaseDao<LastReadChargingPeriodEntity> {

    @Query(
        "SELECT * FROM last_read_charging_period WHERE serial_number = :serialNumber"
    )
    /**
     * Returns every row for the serial number, or an empty list when none exist.
     */
    abstract suspend fun getEntities(serialNumber: String): List<LastReadChargingPeriodEntity>
}
