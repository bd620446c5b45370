/*
 * Declares the live-value entry points: a one-off read from a start date, ongoing observation that
 * hands back a UUID, cancellation of one or all subscriptions, and disposal. Both subscribing
 * calls may throw for an unsupported operation, a missing health profile or a missing phone-ear
 * device. No result of these calls is returned directly; values reach the caller through the
 * Subscription it passes in.
 */
package com.galvemex.health.component.service.live.manager

import com.galvemex.health.MetricType
import com.galvemex.health.common.Result
import com.galvemex.health.component.exception.NoHealthProfileException
import com.galvemex.health.component.service.live.HealthLiveDataRequest
import com.galvemex.health.component.service.live.NoPhoneEarDeviceException
import com.galvemex.health.component.service.live.subscription.Subscription
import com.galvemex.health.component.service.sync.HealthError
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.utils.DateTimeUtils
import java.util.Date
import java.util.UUID

interface LiveValueManager {

    @Throws(
        UnsupportedOperationException::class,
        NoHealthProfileException::class,
        NoPhoneEarDeviceException::class
    )
    /**
     * By default this reads from the start of the current day with sources combined. It reports
     * only a nullable HealthError, not a subscription id.
     */
    suspend fun <T : HealthValue<T>> getLiveValue(
        from: Date = DateTimeUtils.getStartOfDay(Date()),
        isCombined: Boolean = true,
        type: MetricType,
        subscription: Subscription<T>
    ): HealthError?

    @Throws(
        UnsupportedOperationException::class,
        NoHealthProfileException::class,
        NoPhoneEarDeviceException::class
    )
    suspend fun <T : HealthValue<T>> startLiveValueObserving(
        request: HealthLiveDataRequest,
        subscription: Subscription<T>
    ): Result<UUID>

    /**
     * Takes the UUID returned in the Result of startLiveValueObserving.
     */
    suspend fun stopLiveValueObserving(subscriber: UUID)

    /**
     * use this api to cancel all current subscription
     */
    suspend fun cancelAllCurrentSubscriptions(error: HealthError)

    suspend fun dispose()
}
