/*
 * Defines a Room table that stores one row of activity and body-position counters per insert, each
 * linked to an interval through intervalId. The companion's constants supply the table and column
 * names used by the annotations, so the schema names sit in one place. The create method is the
 * intended path from the ActivityLevelTime model to a row: it copies every counter unchanged and
 * leaves the key for the database to assign.
 */
package com.galvemex.health.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.galvemex.health.model.log.ActivityLevelTime

@Entity(tableName = ActivityLevelTimeEntity.TABLE_NAME)
data class ActivityLevelTimeEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    val id: Long,
    @ColumnInfo(name = COLUMN_INTERVAL_ID)
    val intervalId: Long,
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
    val uprightPosition: Int
) {

    companion object {

        /**
         * Zero marks the key as unset, so with autoGenerate Room assigns a fresh row id on insert.
         */
        private const val DEFAULT_ID = 0L

        const val TABLE_NAME = "activity_level_time"

        const val COLUMN_ID = "id"
        /**
         * No foreign key is declared on this column, so Room does not check that the interval row
         * exists.
         */
        const val COLUMN_INTERVAL_ID = "interval_id"
        const val COLUMN_ACTIVITY_NO = "no_activity"
        const val COLUMN_ACTIVITY_LOW = "low_activity"
        const val COLUMN_ACTIVITY_MEDIUM = "medium_activity"
        const val COLUMN_ACTIVITY_HIGH = "high_activity"
        const val COLUMN_OFF_BODY_DETECTION = "off_body_detection"
        const val COLUMN_RECUMBENT_POSITION = "recumbent_position"
        const val COLUMN_UPRIGHT_POSITION = "upright_position"

        /**
         * Copies all seven counters one to one without scaling or validation, so negative or
         * overflowing values from the model are stored as they are.
         */
        fun create(activityLevelTime: ActivityLevelTime, intervalId: Long): ActivityLevelTimeEntity {
            return ActivityLevelTimeEntity(
                id = DEFAULT_ID,
                intervalId = intervalId,
                noActivity = activityLevelTime.noActivity,
                lowActivity = activityLevelTime.lowActivity,
                mediumActivity = activityLevelTime.mediumActivity,
                highActivity = activityLevelTime.highActivity,
                offBodyDetection = activityLevelTime.offBodyDetection,
                recumbentPosition = activityLevelTime.recumbentPosition,
                uprightPosition = activityLevelTime.uprightPosition
            )
        }
    }
}
