/*
 * Checks whether a feature set contains the feature matching a MetricType, with one function for
 * live features and one for log features. Each function uses a when expression to pick the
 * counterpart entry. A metric type with no counterpart makes the function return false at once,
 * without calling contains.
 */
package com.galvemex.health.features

import com.galvemex.health.MetricType

fun Set<out HealthFeatureLive>.containsLiveFeature(type: MetricType): Boolean { return contains(
    when (type) {
        MetricType.USAGE_TIME -> HealthFeatureLive.USAGE_TIME
        MetricType.STEP_COUNT -> HealthFeatureLive.STEP_COUNT
        MetricType.HEART_RATE -> HealthFeatureLive.HEART_RATE
        MetricType.ENERGY -> HealthFeatureLive.ENERGY
        MetricType.DISTANCE -> HealthFeatureLive.DISTANCE
        // The live set is matched through AMBIENT_TIME_STATISTICS, while the log function below
        // matches AMBIENT_TIME, so neither ambient metric type is found in both kinds of set.
        MetricType.AMBIENT_TIME_STATISTICS -> HealthFeatureLive.AMBIENT_TIME
        MetricType.STREAMING_TIME -> HealthFeatureLive.STREAMING_TIME
        MetricType.ACTIVITY_LEVEL_TIME -> HealthFeatureLive.ACTIVITY_LEVEL_TIME
        else -> return false
    }
) }

fun Set<out HealthFeatureLog>.containsLogFeature(type: MetricType): Boolean { return contains(
    when (type) {
        MetricType.USAGE_TIME -> HealthFeatureLog.USAGE_TIME
        MetricType.STEP_COUNT -> HealthFeatureLog.STEP_COUNT
        MetricType.HEART_RATE -> HealthFeatureLog.HEART_RATE
        MetricType.ENERGY -> HealthFeatureLog.ENERGY
        MetricType.DISTANCE -> HealthFeatureLog.DISTANCE
        MetricType.STREAMING_TIME -> HealthFeatureLog.STREAMING_TIME
        MetricType.ACTIVITY_LEVEL_TIME -> HealthFeatureLog.ACTIVITY_LEVEL_TIME
        MetricType.AMBIENT_TIME -> HealthFeatureLog.AMBIENT_TIME
        else -> return false
    }
) }
