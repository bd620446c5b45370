/*
 * Averaging periods, where divider is the unit's length in days.
 */
package com.galvemex.health.log

enum class AverageStatisticsTimeUnit(val divider: Int) {
    DAY(1),
    WEEK(7),
}
