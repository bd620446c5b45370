/*
 * Stores a boot-cycle charging state read from a device as one row of cache_boot_cycle_states,
 * linked to a device data set by its id. The companion's create builds the row from an
 * ExtBootCycleState and leaves the key for the database to assign on insert.
 */
package com.galvemex.health.db.cache.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.galvemex.health.device.model.ExtBootCycleState
import com.galvemex.health.model.device.HCBatteryChargingState

/**
 * The index on device_data_set_id lets lookups by data set avoid a full table scan. It is not
 * unique, so one data set can own many state rows.
 */
@Entity(tableName = CacheBootCycleStateEntity.TABLE_NAME, indices = [(Index(value = [CacheBootCycleStateEntity.COLUMN_DEVICE_DATA_SET_ID]))])
internal data class CacheBootCycleStateEntity(
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = COLUMN_ID)
        val id: Long,

        @ColumnInfo(name = COLUMN_DEVICE_DATA_SET_ID)
        val deviceDataSetId: Long,

        @ColumnInfo(name = COLUMN_BOOT_CYCLE_ID)
        val bootCycleId: Long,

        @ColumnInfo(name = COLUMN_DURATION)
        val duration: Long,

        @ColumnInfo(name = COLUMN_STATE)
        val state: HCBatteryChargingState
) {
    companion object {
        internal const val TABLE_NAME = "cache_boot_cycle_states"

        internal const val COLUMN_DEVICE_DATA_SET_ID = "device_data_set_id"

        /**
         * With autoGenerate, Room treats zero as an unset key, so SQLite assigns the next id on
         * insert. The instance passed to the insert keeps id 0.
         */
        private const val DEFAULT_ID = 0L

        private const val COLUMN_ID = "cache_boot_cycle_state_id"
        private const val COLUMN_BOOT_CYCLE_ID = "boot_cycle_id"
        private const val COLUMN_DURATION = "duration"
        private const val COLUMN_STATE = "charging_state"

        /**
         * Maps bootCycleState.id to bootCycleId and timeSinceBoot to duration, so the duration
         * column holds the time since boot.
         */
        fun create(
                dataSetId: Long,
                bootCycleState: ExtBootCycleState
        ): CacheBootCycleStateEntity {
            return CacheBootCycleStateEntity(
                    DEFAULT_ID,
                    dataSetId,
                    bootCycleState.id,
                    bootCycleState.timeSinceBoot,
                    bootCycleState.state
            )
        }
    }
}
