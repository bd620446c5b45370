package com.galvemex.health.component.service.live.subscription

import com.galvemex.health.MetricType
import com.galvemex.health.component.service.live.task.TaskType
import java.util.concurrent.TimeUnit

const val HEART_RATE_TIMEOUT = 30
private const val HR_SCHEDULE_DIFF = 5
/**
 * Runs the timeout task every 25000 ms (30 s minus 5 s), so it fires before the 30-second timeout
 * ends.
 */
val HEART_RATE_TIMEOUT_TASK_PERIOD_MILLIS =
    TimeUnit.SECONDS.toMillis((HEART_RATE_TIMEOUT - HR_SCHEDULE_DIFF).toLong())

private const val TAG = "SubscriptionManager"

/**
 * Ambient and streaming time both map to one ambient-statistics multiple type, so they share a
 * single task.
 */
internal fun TaskType.adjustToMultiTaskType(): TaskType = when (this.metricType) {
    MetricType.AMBIENT_TIME_STATISTICS,
    MetricType.STREAMING_TIME -> {
        TaskType.Multiple(MetricType.AMBIENT_TIME_STATISTICS, this.isCombined)
    }
    else -> this
}
