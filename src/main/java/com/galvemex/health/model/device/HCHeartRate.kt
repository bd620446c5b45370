package com.galvemex.health.model.device

/**
 * Information about a heart rate.
 */
data class HCHeartRate(

        /** Unique identifier to the boot cycle. */
        val bootCycleId: Long,
        /** The timestamp when the heart rate was measured relative to the start of the boot cycle. */
        val startTime: Int,
        /** The heart rate. */
        val heartRate: Int,
        /** The quality factor for the calculation of the heart rate. */
        val qualityFactor: Int,
        /** The used mode of measurement. */
        val measurementMode: MeasurementMode,
        override val seqNo: Int = -1
) : Sequential {
    /** The mode of measurement. */
    enum class MeasurementMode {
        /** Periodic normal measurement. */
        PERIODIC_NORMAL,
        /** Periodic resting measurement. */
        PERIODIC_RESTING,
        /** Short-time exercise automatic measurement. */
        EXERCISE_MINUTES_AUTOMATIC,
        /** Short-time exercise manual measurement. */
        EXERCISE_MINUTES_MANUAL
    }
}
