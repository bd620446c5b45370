/*
 * Pairs a device live value with a charging state, and adds list lookups that return the first
 * value of a requested subtype while dropping the charging state.
 */
package com.galvemex.health.device.model

import com.galvemex.communicationtypes.generated.ChargingState
import com.galvemex.health.device.dto.DeviceLiveValue

data class StatefulDeviceLiveValue(
    val deviceLiveValue: DeviceLiveValue,
    val samChargingState: ChargingState
)

/**
 * Scans in list order and returns null when the list is empty or has no T; reified T lets
 * filterIsInstance check the type at runtime.
 */
inline fun <reified T : DeviceLiveValue> List<StatefulDeviceLiveValue>.deviceLiveValueOrNull(): T? {
    return this.map { it.deviceLiveValue }.filterIsInstance<T>().firstOrNull()
}

/**
 * For a list whose values are x, a1, a2, with a1 and a2 AmbientTime, this returns a1.
 */
fun List<StatefulDeviceLiveValue>.ambientTimeOrNull(): DeviceLiveValue.AmbientTime? {
    return this.map { it.deviceLiveValue }.filterIsInstance<DeviceLiveValue.AmbientTime>().firstOrNull()
}

/**
 * Same lookup as above, fixed to StreamingTime.
 */
fun List<StatefulDeviceLiveValue>.streamingTimeOrNull(): DeviceLiveValue.StreamingTime? {
    return this.map { it.deviceLiveValue }.filterIsInstance<DeviceLiveValue.StreamingTime>().firstOrNull()
}
