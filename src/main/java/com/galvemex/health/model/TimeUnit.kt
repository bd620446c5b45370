package com.galvemex.health.model

import com.galvemex.health.common.DayOfWeek

/**
 * Sealed class to describe time unit typologies.
 */
sealed class TimeUnit {
    /**
     * Time unit defined as day - 1 day
     */
    object Day : TimeUnit()

    /**
     * Time unit defined as week - 7 days starting from given day
     *
     * @property firstDayOfWeek starting day
     */
    class Week(var firstDayOfWeek: DayOfWeek) : TimeUnit()

    /**
     * Time unit defined as month - 1 month
     */
    object Month : TimeUnit()

    /**
     * Time unit defined as hour - 1 hour
     */
    object Hour : TimeUnit()
}
