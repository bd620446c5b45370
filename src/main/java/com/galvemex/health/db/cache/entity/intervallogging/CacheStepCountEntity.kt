package com.galvemex.health.db.cache.entity.intervallogging

import com.galvemex.health.model.device.HCIntervalLoggingStepCount

/**
 * One cached step-count record per interval-logging sample, linked to its device data set by
 * deviceDataSetId and ordered within it by seqNumber.
 */
data class CacheStepCountEntity(

    val id: Long,

    val deviceDataSetId: Long,

    val lowActivity: Int,

    val mediumActivity: Int,

    val highActivity: Int,

    val seqNumber: Int
) {
    companion object {
        /**
         * Builds an entity from a device sample with id 0, so the id is still unassigned at this
         * point; seqNo is carried over unchanged as seqNumber.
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

        const val TABLE_NAME = "cache_step_count"
        const val COLUMN_ID = "cache_step_count_id"
        /**
         * Same column name as in the other interval-logging cache tables, so all of them can be
         * matched against one data set id.
         */
        const val COLUMN_DEVICE_DATA_SET_ID = "device_data_set_id"
        const val COLUMN_ACTIVITY_LOW = "low_activity"
        const val COLUMN_ACTIVITY_MEDIUM = "medium_activity"
        const val COLUMN_ACTIVITY_HIGH = "high_activity"
        const val COLUMN_SEQUENCE_NUMBER = "sequence_number"

    }
}
