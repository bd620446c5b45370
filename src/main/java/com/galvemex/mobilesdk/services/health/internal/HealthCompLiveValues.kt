/*
 * Declares the live-value part of the health API. Two observables map each device to the live
 * features it supports. Calls either fetch a value once or keep delivering values to a
 * Subscription. startLiveValueObserving returns a UUID that stopLiveValueObserving takes to end
 * that stream.
 */
package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.health.MetricType
import com.galvemex.health.common.Result
import com.galvemex.health.component.service.live.HealthLiveDataRequest
import com.galvemex.health.component.service.live.subscription.Subscription
import com.galvemex.health.component.service.sync.HealthError
import com.galvemex.health.features.HealthFeatureLive
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.utils.observable.Observable
import java.util.Date
import java.util.UUID

internal interface HealthCompLiveValues {
    val devicesSupportedLiveMetrics: Observable<Map<DeviceInfo, Set<HealthFeatureLive>>>
    val devicesSupportedLiveMetricsInLatestVersion: Observable<Map<DeviceInfo, Set<HealthFeatureLive>>>
    /**
     * Returns a HealthError when the request fails, or null otherwise. The second overload also
     * takes a start date.
     */
    fun <T : HealthValue<T>> getLiveValue(
        isCombined: Boolean,
        type: MetricType,
        subscription: Subscription<T>
    ): HealthError?

    fun <T : HealthValue<T>> getLiveValue(
        from: Date,
        isCombined: Boolean,
        type: MetricType,
        subscription: Subscription<T>
    ): HealthError?

    fun <T : HealthValue<T>> startLiveValueObserving(
        request: HealthLiveDataRequest,
        subscription: Subscription<T>
    ): Result<UUID>

    fun stopLiveValueObserving(id: UUID)
}
