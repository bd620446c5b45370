/*
 * Room table entity that keeps one charging period per device serial number and data set context
 * type, built from an HCChargingPeriod by the companion create method. The companion constants
 * give the table and column names used by the annotations, and the first two columns form the
 * composite key.
 */
package com.galvemex.health.db.cache.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.galvemex.health.model.cache.DataSetContext
import com.galvemex.health.model.device.HCChargingPeriod

/**
 * Because the key is serial number plus context type, the table can hold at most one row for each
 * such pair, and a second row for the same pair collides on the key.
 */
@Entity(tableName = LastReadChargingPeriodEntity.TABLE_NAME, primaryKeys = ["device_serial_number", "data_set_context_type"])
data class LastReadChargingPeriodEntity(
        @ColumnInfo(name = COLUMN_DEVICE_SERIAL_NUMBER)
        val deviceSerialNumber: String,
        @ColumnInfo(name = COLUMN_DATA_SET_CONTEXT_TYPE)
        val dataSetContextType: DataSetContext.Type,
        @ColumnInfo(name = COLUMN_BOOT_CYCLE_ID)
        val bootCycleId: Long,
        @ColumnInfo(name = COLUMN_START_TIME)
        val startTime: Int,
        @ColumnInfo(name = COLUMN_DURATION)
        val duration: Int,
        @ColumnInfo(name = COLUMN_STATE)
        val state: HCChargingPeriod.State,
        @ColumnInfo(name = COLUMN_SEQUENCE_NUMBER)
        val seqNumber: Int
) {
    companion object {

        const val TABLE_NAME = "last_read_charging_periods"
        const val COLUMN_DEVICE_SERIAL_NUMBER = "device_serial_number"
        const val COLUMN_DATA_SET_CONTEXT_TYPE = "data_set_context_type"
        private const val COLUMN_BOOT_CYCLE_ID = "boot_cycle_id"
        private const val COLUMN_START_TIME = "start_time"
        private const val COLUMN_DURATION = "duration"
        private const val COLUMN_STATE = "state"
        private const val COLUMN_SEQUENCE_NUMBER = "sequence_number"

        fun create(serialNumber: String, dataSetContextType: DataSetContext.Type, chargingPeriod: HCChargingPeriod): LastReadChargingPeriodEntity {
            // Throws IllegalArgumentException for any context type other than READ, so every row
            // made through create carries READ.
            require(dataSetContextType == DataSetContext.Type.READ) { "The entity ${LastReadChargingPeriodEntity::class.simpleName} is used only for type ${DataSetContext.Type.READ}" }
            return LastReadChargingPeriodEntity(serialNumber, dataSetContextType, chargingPeriod.bootCycleId, chargingPeriod.startTime,
                    chargingPeriod.duration, chargingPeriod.state, chargingPeriod.seqNo
            )
        }
    }
}
