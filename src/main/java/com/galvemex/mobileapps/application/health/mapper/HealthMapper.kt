/*
 * Converts SDK health types to the app's own: each health metric to its fitness category, and an
 * async result to the app's generic result. The map function runs only on success. A failure's
 * error becomes NO_NETWORK_ERROR for a network error, CONNECTION_ERROR for a connection failure,
 * and GENERAL for any other error.
 */
package com.galvemex.mobileapps.application.health.mapper

import com.galvemex.mobileapps.application.health.data.FitnessMetricCategory
import com.galvemex.mobileapps.application.health.data.HealthGenericResult
import com.galvemex.mobileapps.application.health.data.HiActionEvent
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.health.HealthRecordsMetric

/**
 * The app's category of an SDK health metric; usage time is the app's wearing time and energy its
 * calories.
 */
fun HealthRecordsMetric.toFitnessMetricCategory(): FitnessMetricCategory = when (this) {
    // There is no else branch, so this when must cover every HealthRecordsMetric entry, and a new
    // SDK entry stops compilation until it is mapped.
    HealthRecordsMetric.HEART_RATE -> FitnessMetricCategory.HEART_RATE
    HealthRecordsMetric.STEP_COUNT -> FitnessMetricCategory.STEP_COUNT
    HealthRecordsMetric.DISTANCE -> FitnessMetricCategory.DISTANCE
    HealthRecordsMetric.STREAMING_TIME -> FitnessMetricCategory.STREAMING_TIME
    HealthRecordsMetric.AMBIENT_TIME -> FitnessMetricCategory.AMBIENT_TIME
    HealthRecordsMetric.ACTIVITY_LEVEL_TIME -> FitnessMetricCategory.ACTIVITY_LEVEL_TIME
    HealthRecordsMetric.USAGE_TIME -> FitnessMetricCategory.WEARING_TIME
    HealthRecordsMetric.ENERGY -> FitnessMetricCategory.CALORIES
}

/**
 * A success carries the mapped data; a failure carries the event that matches the SDK error.
 */
fun <T, R> AsyncResult<T, SMError>.toHealthGenericResult(map: (T) -> R): HealthGenericResult<R, HiActionEvent> =
    when (this) {
        is AsyncResult.Success -> HealthGenericResult.Success(map(result))
        is AsyncResult.Failure -> HealthGenericResult.Fail(
            when (error) {
                is SMError.NetworkError -> HiActionEvent.NO_NETWORK_ERROR
                is SMError.ConnectionFailure -> HiActionEvent.CONNECTION_ERROR
                else -> HiActionEvent.GENERAL
            }
        )
    }
