/*
 * Stores one charging period reported by a device as a row of cache_charging_periods, linked to a
 * device data set by its id. The companion's create copies every field of an HCChargingPeriod and
 * leaves the key for the database to assign on insert.
 */
package com.galvemex.health.db.cache.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.galvemex.health.model.device.HCChargingPeriod

/**
 * The index on device_data_set_id is not unique, so a data set can own many charging periods, and
 * queries by data set do not scan the whole table.
 */
@Entity(tableName = CacheChargingPeriodEntity.TABLE_NAME, indices = [(Index(value = [CacheChargingPeriodEntity.COLUMN_DEVICE_DATA_SET_ID]))])
internal data class CacheChargingPeriodEntity(
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = COLUMN_ID)
        val id: Long,

        @ColumnInfo(name = COLUMN_DEVICE_DATA_SET_ID)
        val deviceDataSetId: Long,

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
        internal const val TABLE_NAME = "cache_charging_periods"

        internal const val COLUMN_DEVICE_DATA_SET_ID = "device_data_set_id"

        /**
         * A zero key with autoGenerate tells Room to let SQLite pick the row id on insert.
         */
        private const val DEFAULT_ID = 0L

        private const val COLUMN_ID = "cache_charging_period_id"
        private const val COLUMN_BOOT_CYCLE_ID = "boot_cycle_id"
        private const val COLUMN_START_TIME = "start_time"
        private const val COLUMN_DURATION = "duration"
        private const val COLUMN_STATE = "state"
        private const val COLUMN_SEQUENCE_NUMBER = "sequence_number"

        /**
         * The arguments are positional and must follow the constructor order. Swapping startTime
         * and duration, which are both Int, would still compile but would store each value in the
         * wrong column. seqNo lands in sequence_number.
         */
        fun create(
                dataSetId: Long,
                chargingPeriod: HCChargingPeriod
        ): CacheChargingPeriodEntity {
            return CacheChargingPeriodEntity(
                    DEFAULT_ID,
                    dataSetId,
                    chargingPeriod.bootCycleId,
                    chargingPeriod.startTime,
                    chargingPeriod.duration,
                    chargingPeriod.state,
                    chargingPeriod.seqNo
            )
        }
    }
}
