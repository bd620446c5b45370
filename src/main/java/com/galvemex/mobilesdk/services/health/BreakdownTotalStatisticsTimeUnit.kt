/*
 * Sealed set of breakdown periods, so an exhaustive when over it must handle Hour, Day, Month and
 * Week.
 */
package com.galvemex.mobilesdk.services.health

import com.galvemex.mobilesdk.services.common.DayOfWeek

/**
 * Units of time for breakdown *total* statistics.
 */
sealed class BreakdownTotalStatisticsTimeUnit {

    object Hour : BreakdownTotalStatisticsTimeUnit()
    object Day : BreakdownTotalStatisticsTimeUnit()
    object Month : BreakdownTotalStatisticsTimeUnit()

    /**
     * Week is the only unit that carries data, the day a week begins on, so two Week values
     * compare equal only when that day matches.
     */
    data class Week(
        val beginningDayOfWeek: DayOfWeek,
    ) : BreakdownTotalStatisticsTimeUnit()

}
