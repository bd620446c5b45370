package com.galvemex.mobilesdk.services.health

/**
 * Units of time for *average* statistics.
 */
enum class AverageStatisticsTimeUnit {
    /**
     * Average statistics can be requested per day or per week only.
     */
    DAY, WEEK
}
