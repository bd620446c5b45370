/*
 * Room DAO for device_data_set_context rows, read by serial number and context type.
 * insertOrUpdate builds an upsert on top of those reads.
 */
package com.galvemex.health.db.cache.dao

import androidx.room.Dao
import androidx.room.Query
import com.galvemex.health.db.cache.entity.DataSetContextEntity
import com.galvemex.health.db.dao.BaseDao
import com.galvemex.health.model.cache.DataSetContext

@Dao
internal abstract class DataSetContextDao : BaseDao<DataSetContextEntity> {

    @Query(
        "SELECT * FROM device_data_set_context WHERE serial_number = :serialNumber AND type = :type"
    )
    /**
     * Returns null when nothing matches; if several rows share serial and type, Room returns the
     * first.
     */
    abstract suspend fun getDataSetContext(serialNumber: String, type: DataSetContext.Type): DataSetContextEntity?

    @Query(
        "SELECT * FROM device_data_set_context WHERE serial_number = :serialNumber"
    )
    abstract suspend fun getDeviceDataSetContext(serialNumber: String): List<DataSetContextEntity>

    @Query("SELECT * FROM device_data_set_context")
    abstract suspend fun getAllDeviceDataSetContext(): List<DataSetContextEntity>

    /**
     * Upserts by serial and type. If no row matches, the new entity is inserted. Otherwise the
     * stored row keeps its own key and other columns and takes the new fitting date, readAt and
     * four last sequence numbers. For example, an existing row with id 5 receiving lastUsageSeqNo
     * 12 stays row 5, now holding 12.
     */
    open suspend fun insertOrUpdate(entity: DataSetContextEntity) {
        val current = getDataSetContext(entity.deviceSerialNumber, entity.type)
        if (current == null) {
            this.insertSuspend(entity)
        } else {
            updateSuspend(
                current.copy(
                    fittingDate = entity.fittingDate,
                    readAt = entity.readAt,
                    lastChargingSeqNo = entity.lastChargingSeqNo,
                    lastUsageSeqNo = entity.lastUsageSeqNo,
                    lastIntervalSeqNo = entity.lastIntervalSeqNo,
                    lastHeartRateSeqNo = entity.lastHeartRateSeqNo,
                )
            )
        }
    }
}
