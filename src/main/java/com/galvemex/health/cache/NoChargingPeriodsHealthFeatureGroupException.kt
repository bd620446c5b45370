package com.galvemex.health.cache

import com.galvemex.health.features.internal.HealthFeatureGroup

/**
 * Exception that's thrown when a [DeviceDataReadRequest] for reading charging periods is prepared
 * from an original [DeviceDataReadRequest] that doesn't contain [HealthFeatureGroup.CHARGING_PERIODS].
 */
internal class NoChargingPeriodsHealthFeatureGroupException : IllegalArgumentException(
    "To prepare ${DeviceDataReadRequest::class.simpleName} to read charging periods the original " +
            "${DeviceDataReadRequest::class.simpleName} should contain " +
            "${HealthFeatureGroup::class.simpleName}.${HealthFeatureGroup.CHARGING_PERIODS}.",
)
