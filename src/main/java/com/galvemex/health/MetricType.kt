/*
 * Lists the health metric kinds and, through isCropable, sorts them into croppable ones and the
 * two heart-rate kinds, which are not.
 */
package com.galvemex.health

enum class MetricType {
    USAGE_TIME,
    STEP_COUNT,
    DISTANCE,
    STREAMING_TIME,
    ACTIVITY_LEVEL_TIME,
    HEART_RATE,
    HEART_RATE_STAT,
    ENERGY,
    AMBIENT_TIME,
    AMBIENT_TIME_STATISTICS,
}

/**
 * The when has no else branch, so any new enum constant breaks compilation until it is classified
 * here.
 */
fun MetricType.isCropable(): Boolean = when (this) {
    MetricType.USAGE_TIME,
    MetricType.STEP_COUNT,
    MetricType.DISTANCE,
    MetricType.STREAMING_TIME,
    MetricType.ACTIVITY_LEVEL_TIME,
    MetricType.ENERGY,
    MetricType.AMBIENT_TIME,
    MetricType.AMBIENT_TIME_STATISTICS -> {
        true
    }
    MetricType.HEART_RATE_STAT,
    MetricType.HEART_RATE -> {
        false
    }
}
