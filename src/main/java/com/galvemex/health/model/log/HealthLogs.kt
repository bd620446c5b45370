package com.galvemex.health.model.log

/**
 * Each log may be null when absent, but EMPTY uses empty logs instead of nulls.
 */
data class HealthLogs(
    val usagePeriodLogs: UsagePeriodLogs?,
    val intervalLogs: IntervalLogs?,
    val heartRateLog: HeartRateLog?,
) {
    companion object {
        val EMPTY = HealthLogs(
            UsagePeriodLogs.EMPTY,
            IntervalLogs.EMPTY,
            HealthLog.empty(),
        )
    }
}
