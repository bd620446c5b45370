package com.galvemex.health.log

/**
 * Measurement time that is mapped to the regarding real point in time or interval.
 */
sealed interface MeasurementTime {
    /**
     * Seconds counted from the start of the boot cycle, not a wall-clock time.
     */
    val start: Long

    /**
     * Instant
     *
     * Class representing one hearing program usage
     * @property start duration in seconds since beginning of the boot cycle
     */
    data class Instant(override val start: Long) : MeasurementTime

    /**
     * Interval
     *
     * Class representing the duration of one hearing program usage
     * @property start duration in seconds since beginning of the boot cycle
     * @property duration time spent in the hearing program in seconds
     */
    data class Interval(
        override val start: Long,
        val duration: Long,
    ) : MeasurementTime
}
