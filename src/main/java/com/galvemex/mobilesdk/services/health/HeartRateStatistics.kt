package com.galvemex.mobilesdk.services.health

/**
 * Heart rate statistics for a device.
 *
 * @property ranges The heart rate range for each measurement mode.
 */
public data class HeartRateStatistics(
    val ranges: Map<MeasurementMode, HeartRateRange?>,
) : HealthValue {
    /**
     * Represents the min and max value of a measurement mode.
     *
     * @property min The min value.
     * @property max The max value.
     */
    public data class HeartRateRange(
        val min: Int,
        val max: Int,
    )

    /**
     * Custom equality check.
     */
    override fun equals(other: Any?): Boolean {
        /**
         * Equality rests only on the map, so map order does not matter but null ranges count as
         * entries.
         */
        if (this === other) return true
        if (other !is HeartRateStatistics) return false

        if (ranges != other.ranges) return false

        return true
    }

    /**
     * Custom hash code.
     */
    override fun hashCode(): Int {
        // Must stay consistent with equals, which compares only ranges.
        return ranges.hashCode()
    }
}
