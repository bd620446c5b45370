package com.galvemex.health.db.entity

import com.galvemex.health.model.log.ActivityLevelTime

/**
 * Database row for one interval's activity and position times. Every value is copied unchanged
 * from ActivityLevelTime.
 */
data class ActivityLevelTimeEntity(
    val id: Long,
    val intervalId: Long,
    val noActivity: Int,
    val lowActivity: Int,
    val mediumActivity: Int,
    val highActivity: Int,
    val offBodyDetection: Int,
    val recumbentPosition: Int,
    val uprightPosition: Int
) {

    companion object {

        /**
         * Zero is the id placed on every new row, so a value built by create does not identify any
         * stored record.
         */
        private const val DEFAULT_ID = 0L

        const val TABLE_NAME = "activity_level_time"

        const val COLUMN_ID = "id"
        /**
         * Links this row to the interval passed to create.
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
         * Copies the fields one to one and always takes the default id. The interval id comes from
         * the caller.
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
