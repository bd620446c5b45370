/*
 * Stores one exercise-minutes record from the device model as a Room row under a cached device
 * data set. It keeps the four counters the model holds in separate columns rather than as a total.
 * create copies those counters and the sequence number one to one and leaves the key at zero for
 * the database. The foreign key cascade removes the rows when their data set is deleted.
 */
package com.galvemex.health.db.cache.entity.usage

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.galvemex.health.db.cache.entity.DeviceDataSetEntity
import com.galvemex.health.model.device.HCUsagePeriodExerciseMinutes

/**
 * Indexing device_data_set_id lets the cascade and any per-data-set query find child rows without
 * scanning the whole table.
 */
@Entity(
    tableName = CacheUsagePeriodExerciseMinutesEntity.TABLE_NAME,
    foreignKeys = [
        ForeignKey(
            entity = DeviceDataSetEntity::class,
            parentColumns = arrayOf(DeviceDataSetEntity.COLUMN_ID),
            childColumns = arrayOf(CacheUsagePeriodExerciseMinutesEntity.COLUMN_DEVICE_DATA_SET_ID),
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index(value = [CacheUsagePeriodExerciseMinutesEntity.COLUMN_DEVICE_DATA_SET_ID])]
)
data class CacheUsagePeriodExerciseMinutesEntity (


    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    val id: Long,

    @ColumnInfo(name = COLUMN_DEVICE_DATA_SET_ID)
    val deviceDataSetId: Long,

    @ColumnInfo(name = COLUMN_MODERATE_MANUAL)
    val moderateManual: Int,

    @ColumnInfo(name = COLUMN_MODERATE_AUTOMATIC)
    val moderateAutomatic: Int,

    @ColumnInfo(name = COLUMN_VIGOROUS_MANUAL)
    val vigorousManual: Int,

    @ColumnInfo(name = COLUMN_VIGOROUS_AUTOMATIC)
    val vigorousAutomatic: Int,

    @ColumnInfo(name = COLUMN_SEQUENCE_NUMBER)
    val seqNumber: Int

){
    companion object{
        const val TABLE_NAME = "cache_usage_period_exercise_minutes"

        private const val COLUMN_ID = "cache_usage_period_exercise_minutes_id"
        private const val COLUMN_DEVICE_DATA_SET_ID = "device_data_set_id"

        /**
         * The four counters are stored apart, so any total must be computed by the reader; for
         * example, 10, 5, 20 and 0 give 35.
         */
        private const val COLUMN_MODERATE_MANUAL = "moderate_manual"
        private const val COLUMN_MODERATE_AUTOMATIC = "moderate_automatic"
        private const val COLUMN_VIGOROUS_MANUAL = "vigorous_manual"
        private const val COLUMN_VIGOROUS_AUTOMATIC = "vigorous_automatic"

        private const val COLUMN_SEQUENCE_NUMBER = "sequence_number"

        /**
         * The arguments must stay in constructor order: moderateManual, moderateAutomatic,
         * vigorousManual, vigorousAutomatic. All four are Int, so swapping two would still compile
         * and would quietly store values in the wrong columns.
         */
        fun create(dataSetId : Long, usagePeriodExerciseMinutes: HCUsagePeriodExerciseMinutes) : CacheUsagePeriodExerciseMinutesEntity {
            return CacheUsagePeriodExerciseMinutesEntity(
                0,
                dataSetId,
                usagePeriodExerciseMinutes.moderateManual,
                usagePeriodExerciseMinutes.moderateAutomatic,
                usagePeriodExerciseMinutes.vigorousManual,
                usagePeriodExerciseMinutes.vigorousAutomatic,
                usagePeriodExerciseMinutes.seqNo
            )
        }
    }
}
