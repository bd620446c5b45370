package com.galvemex.health.component.service.live

import com.galvemex.health.common.Result
import com.galvemex.health.common.map
import com.galvemex.health.logger.logD
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValue
import com.galvemex.health.model.LiveValueInternal
import com.galvemex.health.model.log.HealthValue
import java.time.Duration
import java.time.Instant

private const val TAG = "LiveValueRationalizer"

/**
 * Rationalizes live values whose boot cycle started before the request start,
 * so that only the share of the value since the request start remains.
 * Values without service data or with a boot cycle started after the request start are kept as they are.
 */
internal fun <T : HealthValue<T>> rationalizeResult(
    liveResultMap: Map<DeviceInfo, Result<LiveValueInternal<T>>>,
    requestStart: Instant,
    now: Instant = Instant.now()
): Map<DeviceInfo, Result<LiveValue<T>>> =
    liveResultMap.mapValues { (_, result: Result<LiveValueInternal<T>>) ->
        result.map { internalValue ->
            val serviceData = internalValue.serviceData
            // Without service data the boot cycle start is unknown, so the value passes through
            // unscaled.
            if (serviceData != null) {
                val bootCycleStartTime = serviceData.bootCycleStartTime
                // The value has accumulated since the boot cycle began, so only the share after
                // requestStart is kept.
                if (bootCycleStartTime < requestStart) {
                    logD(
                        TAG,
                        "[LIVE RATIO] Live value rationalized as BootCycle was started $bootCycleStartTime," +
                            " before request time $requestStart"
                    )
                    LiveValue(
                        rationalizeValue(
                            internalValue.value,
                            bootCycleStartTime,
                            requestStart,
                            now
                        )
                    )
                } else {
                    logD(TAG, "[LIVE RATIO] No need to rationalize Live Value")
                    LiveValue(internalValue.value)
                }
            } else {
                logD(
                    TAG,
                    "[LIVE RATIO] Liva value is NOT rationalized. Service data is not available"
                )
                LiveValue(internalValue.value)
            }
        }
    }

/**
 * Scales `value` by the time since `requestStart` relative to the time since `bootCycleStartTime`.
 */
internal fun <T : HealthValue<T>> rationalizeValue(
    value: T,
    bootCycleStartTime: Instant,
    requestStart: Instant,
    now: Instant
): T {
    // Both durations are truncated to whole seconds. If the boot cycle started less than a second
    // before now, the divisor is 0 and the division yields Infinity or NaN.
    val bootStartedAgo = Duration.between(bootCycleStartTime, now).getSeconds()
    val durationFromStableValueGenerated = Duration.between(requestStart, now).getSeconds()

    // For example, a boot cycle that started 3600 s ago with a request start 900 s ago gives 900 /
    // 3600 = 0.25.
    val previousPassCoefficient = durationFromStableValueGenerated.toDouble() / bootStartedAgo

    // The coefficient is below 1 whenever requestStart lies between bootCycleStartTime and now.
    return value.multiply(previousPassCoefficient)
}
