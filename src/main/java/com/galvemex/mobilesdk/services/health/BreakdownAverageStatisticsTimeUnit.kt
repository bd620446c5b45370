package com.galvemex.mobilesdk.services.health

import com.galvemex.mobilesdk.services.common.DayOfWeek

/**
 * Units of time for breakdown *average* statistics.
 */
sealed class BreakdownAverageStatisticsTimeUnit {

    /**
     * Month needs no parameters, so one shared instance serves every request.
     */
    object Month : BreakdownAverageStatisticsTimeUnit()

    /**
     * Week carries the day weeks start on, so week boundaries depend on it.
     */
    data class Week(
        val beginningDayOfWeek: DayOfWeek,
    ) : BreakdownAverageStatisticsTimeUnit()

}
