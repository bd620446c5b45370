package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.health.features.HealthFeatureLog
import com.galvemex.mobilesdk.services.health.HealthRecordsMetric

/**
 * Maps the component log features onto SDK record metrics by name. Because the when is exhaustive
 * with no else, a new HealthFeatureLog value fails compilation until it is mapped.
 */
@Suppress("CyclomaticComplexMethod")
fun HealthFeatureLog.toSdkHealthRecordsMetric() = when (this) {
    HealthFeatureLog.STEP_COUNT -> HealthRecordsMetric.STEP_COUNT
    HealthFeatureLog.USAGE_TIME -> HealthRecordsMetric.USAGE_TIME
    HealthFeatureLog.DISTANCE -> HealthRecordsMetric.DISTANCE
    HealthFeatureLog.HEART_RATE -> HealthRecordsMetric.HEART_RATE
    HealthFeatureLog.ENERGY -> HealthRecordsMetric.ENERGY
    HealthFeatureLog.STREAMING_TIME -> HealthRecordsMetric.STREAMING_TIME
    HealthFeatureLog.AMBIENT_TIME -> HealthRecordsMetric.AMBIENT_TIME
    HealthFeatureLog.ACTIVITY_LEVEL_TIME -> HealthRecordsMetric.ACTIVITY_LEVEL_TIME
}
