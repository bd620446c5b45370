package com.galvemex.health.db.cache.entity.intervallogging

import com.galvemex.health.model.device.HCIntervalLoggingEnergy

/**
 * Cached row for one interval-logging energy sample, tied to its device data set. Column names
 * live in the companion so queries and schema share one spelling.
 */
internal data class CacheEnergyEntity(
    val id: Long,
    val deviceDataSetId: Long,
    val normal: Int,
    val resting: Int,
    val exerciseMinutesAutomatic: Int,
    val exerciseMinutesManual: Int,
    val seqNumber: Int
) {
    companion object {
        const val TABLE_NAME = "cache_energy"
        const val COLUMN_ID = TABLE_NAME + "_id"
        const val COLUMN_DEVICE_DATA_SET_ID = "device_data_set_id"
        const val COLUMN_NORMAL = "normal"
        const val COLUMN_RESTING = "resting"
        const val COLUMN_EM_AUTOMATIC = "exercise_minutes_automatic"
        const val COLUMN_EM_MANUAL = "exercise_minutes_manual"
        const val COLUMN_SEQUENCE_NUMBER = "sequence_number"

        /**
         * Builds an unsaved row: id is 0L, so the stored key is set elsewhere. The device field
         * bmr is stored under resting.
         */
        fun create(dataSetId: Long, energy: HCIntervalLoggingEnergy): CacheEnergyEntity {
            return CacheEnergyEntity(
                id = 0L,
                deviceDataSetId = dataSetId,
                normal = energy.normal,
                resting = energy.bmr,
                exerciseMinutesAutomatic = energy.exerciseAutomatic,
                exerciseMinutesManual = energy.exerciseManual,
                seqNumber = energy.seqNo
            )
        }
    }
}
