/*
 * Holds the usage-period, interval and heart-rate logs together and defines how logs merge:
 * interval logs combine field by field through plusNullable.
 */
package com.galvemex.health.model.log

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

operator fun IntervalLogs.plus(other: IntervalLogs): IntervalLogs =
    IntervalLogs(
        stepCount.plusNullable(other.stepCount),
        distance.plusNullable(other.distance),
        streamingTime.plusNullable(other.streamingTime),
        ambientTime.plusNullable(other.ambientTime),
        activityLevelTime.plusNullable(other.activityLevelTime),
        energy.plusNullable(other.energy)
    )

operator fun <T : HealthValue<T>> HealthLog<T>.plus(other: HealthLog<T>): HealthLog<T> =
    copy(items = items + other.items)

/**
 * Receiver items come before other's items; if both sides are null or empty the result is null,
 * not an empty log.
 */
fun <T : HealthValue<T>> HealthLog<T>?.plusNullable(other: HealthLog<T>?): HealthLog<T>? =
    (this?.items.orEmpty() + other?.items.orEmpty())
        .takeIf { it.isNotEmpty() }
        ?.let { HealthLog(it) }
