package com.galvemex.health.db.cache.entity.intervallogging

import com.galvemex.health.model.device.HCIntervalLoggingTime

/**
 * Cached row for one usage-time interval: a start time and duration within a boot cycle.
 */
internal data class CacheIntervalEntity(
    val id: Long,
    val deviceDataSetId: Long,
    val bootCycleId: Long,
    val startTime: Int,
    val duration: Int,
    val seqNumber: Int
) {

    companion object {

        /**
         * The table name says usage time, not interval, so queries must use this constant rather
         * than the class name.
         */
        const val TABLE_NAME = "cache_usage_time"
        const val COLUMN_ID = TABLE_NAME + "_id"
        const val COLUMN_DEVICE_DATA_SET_ID = "device_data_set_id"
        const val COLUMN_BOOT_CYCLE_ID = "boot_cycle_id"
        const val COLUMN_START_TIME = "start_time"
        const val COLUMN_DURATION = "duration"
        const val COLUMN_SEQUENCE_NUMBER = "sequence_number"

        /**
         * Returns an unsaved row with id 0L, copying every field from the device value.
         */
        fun create(dataSetId: Long, usageTime: HCIntervalLoggingTime): CacheIntervalEntity {
            return CacheIntervalEntity(
                id = 0L,
                deviceDataSetId = dataSetId,
                bootCycleId = usageTime.bootCycleId,
                startTime = usageTime.startTime,
                duration = usageTime.duration,
                seqNumber = usageTime.seqNo
            )
        }
    }
}
