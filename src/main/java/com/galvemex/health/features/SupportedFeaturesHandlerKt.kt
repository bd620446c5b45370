package com.galvemex.health.features

import com.galvemex.health.MetricType
import com.galvemex.health.component.exception.IllegalDeviceSetException
import com.galvemex.health.component.exception.UnexpectedApiCallException

@Throws(IllegalDeviceSetException::class, UnexpectedApiCallException::class)
@PublishedApi
internal fun SupportedFeaturesHandler.checkLiveFeatureSupport(metricType: MetricType) {
    // A metric that no live feature covers at all is treated as a misuse of the API, and this is
    // checked before looking at connected devices.
    if (!HealthFeatureLive.asSet.containsLiveFeature(metricType)) {
        throw UnexpectedApiCallException()
    }
    // The metric exists but no cached device supports it, so this points to the device set rather
    // than the call.
    if (!isLiveMetricSupportedByAnyDevice(metricType)) {
        throw IllegalDeviceSetException()
    }
}

private const val TAG = "SupportedFeaturesHandle"
