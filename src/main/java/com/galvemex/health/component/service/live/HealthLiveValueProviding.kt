package com.galvemex.health.component.service.live

import com.galvemex.health.MetricType
import com.galvemex.health.common.Result
import com.galvemex.health.component.service.live.subscription.Subscription
import com.galvemex.health.component.service.sync.HealthError
import com.galvemex.health.features.HealthFeatureLive
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.utils.DateTimeUtils
import com.galvemex.health.utils.observable.Observable
import java.util.Date
import java.util.UUID

/**
 * Exposes the devices that support live metrics and starts or stops live value delivery to
 * subscriptions.
 */
interface HealthLiveValueProviding {

    /**
     * Devices in range that are supporting at least one of the Live value features
     */
    fun getDevicesSupportedLiveMetrics(): Observable<Map<DeviceInfo, Set<HealthFeatureLive>>>

    /**
     * Devices in range that are last supported features for Live value features
     */
    fun getDevicesLatestAvailableLiveMetrics(): Observable<Map<DeviceInfo, Set<HealthFeatureLive>>>

    /**
     * Start observing live values described by `request`.
     *
     * @param request describing the metric type, the start time, whether values are combined and the frequency of live values in seconds. A frequency of 0 notifies just once.
     * @param subscription receiving the live values.
     * @return subscriber id (or error Result) to be used for stopping observation of this `subscription`.
     */
    fun <T : HealthValue<T>> startLiveValueObserving(
        request: HealthLiveDataRequest,
        subscription: Subscription<T>
    ): Result<UUID>

    /**
     * Stop observing live values for provided `subscriber` id.
     *
     * @param subscriber id which has been used for subscription
     */
    fun stopLiveValueObserving(subscriber: UUID)

    /**
     * Get a single live value of given `type`.
     *
     * @param from time of measurement to start from. The start of the current day is default.
     * @param isCombined whether the values are combined. Default value is `true`.
     * @param type to get single live value.
     * @param subscription receiving the live value.
     * @return an error if the live value cannot be requested
     */
    fun <T : HealthValue<T>> getLiveValue(
        from: Date = DateTimeUtils.getStartOfDay(Date()),
        isCombined: Boolean = true,
        type: MetricType,
        subscription: Subscription<T>
    ): HealthError?
}
