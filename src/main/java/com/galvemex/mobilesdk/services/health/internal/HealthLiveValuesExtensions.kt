/*
 * Converts between the SDK's live health types and the health component's. SDK metrics map to the
 * component's MetricType, and component HealthFeatureLive values map back to SDK metrics. A live
 * read's per-device results are rekeyed with SDK device info and rewrapped as AsyncResult, with
 * the lambda passed to toAsyncResult converting each LiveValue's value to the SDK type. mapKeys
 * runs first, so if two component keys convert to equal SDK device infos, the later entry wins.
 */
package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.health.MetricType
import com.galvemex.health.common.Result as HealthResult
import com.galvemex.health.features.HealthFeatureLive
import com.galvemex.health.model.DeviceInfo as ServingDeviceInfo
import com.galvemex.health.model.LiveValue
import com.galvemex.health.model.log.HealthValue
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.health.DeviceInfo as HealthDeviceInfo
import com.galvemex.mobilesdk.services.health.HealthLiveValuesMetric
import com.galvemex.mobilesdk.services.health.HealthValue as SdkHealthValue

/**
 * Exhaustive when: adding a HealthLiveValuesMetric entry stops compiling until a MetricType
 * mapping is added here.
 */
internal fun HealthLiveValuesMetric.toCompMetric() = when (this) {
    // All eight entries keep the same name on both sides, so MetricType must carry a constant of
    // each name. Renaming one on either side breaks compilation here.
    HealthLiveValuesMetric.STEP_COUNT -> MetricType.STEP_COUNT
    HealthLiveValuesMetric.USAGE_TIME -> MetricType.USAGE_TIME
    HealthLiveValuesMetric.DISTANCE -> MetricType.DISTANCE
    HealthLiveValuesMetric.HEART_RATE -> MetricType.HEART_RATE
    HealthLiveValuesMetric.ENERGY -> MetricType.ENERGY
    HealthLiveValuesMetric.ACTIVITY_LEVEL_TIME -> MetricType.ACTIVITY_LEVEL_TIME
    HealthLiveValuesMetric.AMBIENT_TIME_STATISTICS -> MetricType.AMBIENT_TIME_STATISTICS
    HealthLiveValuesMetric.STREAMING_TIME -> MetricType.STREAMING_TIME
}

/**
 * The cast to E is unchecked, so a wrong E fails only where a value is later read as E, not here.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T : HealthValue<T>, E : SdkHealthValue> Map<ServingDeviceInfo, HealthResult<LiveValue<T>>>.toSdkLiveValues(): Map<HealthDeviceInfo, AsyncResult<E, SMError>> =
    mapKeys { it.key.toSdkDeviceInfo() }
        .mapValues { it.value.toAsyncResult { healthResult -> healthResult.value.toSdkHealthValue<T, E>() as E } }

/**
 * AMBIENT_TIME maps to AMBIENT_TIME_STATISTICS; every other entry keeps its name, and this
 * reverses toCompMetric.
 */
internal fun HealthFeatureLive.toSdkHealthLiveValuesMetric() = when (this) {
    // The when is exhaustive over HealthFeatureLive, so a new component feature must be given an
    // SDK metric before this compiles.
    HealthFeatureLive.STEP_COUNT -> HealthLiveValuesMetric.STEP_COUNT
    HealthFeatureLive.USAGE_TIME -> HealthLiveValuesMetric.USAGE_TIME
    HealthFeatureLive.DISTANCE -> HealthLiveValuesMetric.DISTANCE
    HealthFeatureLive.HEART_RATE -> HealthLiveValuesMetric.HEART_RATE
    HealthFeatureLive.ENERGY -> HealthLiveValuesMetric.ENERGY
    HealthFeatureLive.ACTIVITY_LEVEL_TIME -> HealthLiveValuesMetric.ACTIVITY_LEVEL_TIME
    // The one pair whose names differ. Sent back through toCompMetric, the result becomes
    // MetricType.AMBIENT_TIME_STATISTICS, not a constant named AMBIENT_TIME.
    HealthFeatureLive.AMBIENT_TIME -> HealthLiveValuesMetric.AMBIENT_TIME_STATISTICS
    HealthFeatureLive.STREAMING_TIME -> HealthLiveValuesMetric.STREAMING_TIME
}
