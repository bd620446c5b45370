/*
 * Stores one interval-logging step count sample in the cache_step_count Room table, tagged with
 * the id of the device data set it came from. Rows are built through create, which copies the
 * three activity counts and the sequence number from the device model and leaves the key for Room
 * to assign on insert.
 */
package com.galvemex.health.db.cache.entity.intervallogging

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.galvemex.health.model.device.HCIntervalLoggingStepCount

@Entity(tableName = CacheStepCountEntity.TABLE_NAME)
data class CacheStepCountEntity(

    @PrimaryKey(autoGenerate = true)

    @ColumnInfo(name = COLUMN_ID)

    val id: Long,

    @ColumnInfo(name = COLUMN_DEVICE_DATA_SET_ID)

    val deviceDataSetId: Long,

    @ColumnInfo(name = COLUMN_ACTIVITY_LOW)

    val lowActivity: Int,

    @ColumnInfo(name = COLUMN_ACTIVITY_MEDIUM)

    val mediumActivity: Int,

    @ColumnInfo(name = COLUMN_ACTIVITY_HIGH)

    val highActivity: Int,

    @ColumnInfo(name = COLUMN_SEQUENCE_NUMBER)

    val seqNumber: Int
) {
    companion object {
        /**
         * The id of 0 makes Room treat the key as unset and generate the next row id on insert, so
         * each call produces a new row and never overwrites an existing one.
         */
        fun create(
            dataSetId: Long,
            stepCount: HCIntervalLoggingStepCount
        ) = CacheStepCountEntity(
            id = 0,
            deviceDataSetId = dataSetId,
            lowActivity = stepCount.lowActivity,
            mediumActivity = stepCount.mediumActivity,
            highActivity = stepCount.highActivity,
            seqNumber = stepCount.seqNo
        )

        /**
         * These must stay const val because the annotation arguments above need compile-time
         * constants, and changing any value changes the table schema Room generates.
         */
        const val TABLE_NAME = "cache_step_count"
        const val COLUMN_ID = "cache_step_count_id"
        const val COLUMN_DEVICE_DATA_SET_ID = "device_data_set_id"
        const val COLUMN_ACTIVITY_LOW = "low_activity"
        const val COLUMN_ACTIVITY_MEDIUM = "medium_activity"
        const val COLUMN_ACTIVITY_HIGH = "high_activity"
        const val COLUMN_SEQUENCE_NUMBER = "sequence_number"

    }
}
