/*
 * Room table entity holding one set of interval logging activity times, with counters for activity
 * levels, off-body detection and body position, linked to a device data set by its id. The
 * companion create method copies an HCIntervalLoggingActivityTime field by field and leaves the
 * row id for the database to assign.
 */
package com.galvemex.health.db.cache.entity.intervallogging

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.galvemex.health.model.device.HCIntervalLoggingActivityTime

/**
 * No foreign key or index is declared here, so deviceDataSetId refers to its data set only by
 * value, and these rows are not removed when that data set is.
 */
@Entity(tableName = CacheActivityTimeEntity.TABLE_NAME)
data class CacheActivityTimeEntity(
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = COLUMN_ID)
        val id: Long,
        @ColumnInfo(name = COLUMN_DEVICE_DATA_SET_ID)
        val deviceDataSetId: Long,
        @ColumnInfo(name = COLUMN_ACTIVITY_NO)
        val noActivity: Int,
        @ColumnInfo(name = COLUMN_ACTIVITY_LOW)
        val lowActivity: Int,
        @ColumnInfo(name = COLUMN_ACTIVITY_MEDIUM)
        val mediumActivity: Int,
        @ColumnInfo(name = COLUMN_ACTIVITY_HIGH)
        val highActivity: Int,
        @ColumnInfo(name = COLUMN_OFF_BODY_DETECTION)
        val offBodyDetection: Int,
        @ColumnInfo(name = COLUMN_RECUMBENT_POSITION)
        val recumbentPosition: Int,
        @ColumnInfo(name = COLUMN_UPRIGHT_POSITION)
        val uprightPosition: Int,
        @ColumnInfo(name = COLUMN_SEQUENCE_NUMBER)
        val seqNumber: Int
) {
    companion object {

        const val TABLE_NAME = "cache_activity_time"
        const val COLUMN_ID = "cache_activity_time_id"
        const val COLUMN_DEVICE_DATA_SET_ID = "device_data_set_id"
        const val COLUMN_ACTIVITY_NO = "no_activity"
        const val COLUMN_ACTIVITY_LOW = "low_activity"
        const val COLUMN_ACTIVITY_MEDIUM = "medium_activity"
        const val COLUMN_ACTIVITY_HIGH = "high_activity"
        const val COLUMN_OFF_BODY_DETECTION = "off_body_detection"
        const val COLUMN_RECUMBENT_POSITION = "recumbent_position"
        const val COLUMN_UPRIGHT_POSITION = "upright_position"
        const val COLUMN_SEQUENCE_NUMBER = "sequence_number"

        fun create(dataSetId: Long, activityTime: HCIntervalLoggingActivityTime): CacheActivityTimeEntity {
            return CacheActivityTimeEntity(0, dataSetId, activityTime.noActivity, activityTime.lowActivity, activityTime.mediumActivity, activityTime.highActivity, activityTime.offBodyDetection, activityTime.recumbentPosition, activityTime.uprightPosition, activityTime.seqNo)
        }

    }
}
