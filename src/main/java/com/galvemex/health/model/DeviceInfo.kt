/*
 * Describes a device by its serial, side and phone-ear flag. Helpers over per-device maps merge
 * phone-ear values into one entry, test for any success, and keep only successful results.
 */
package com.galvemex.health.model

import com.galvemex.health.MetricType
import com.galvemex.health.common.Result
import com.galvemex.health.common.isSuccess
import com.galvemex.health.log.extension.defaultItem
import com.galvemex.health.model.log.HealthValue

data class DeviceInfo(
    val serialNumber: String,
    val side: Side,
    val isPhoneEar: Boolean,
)

internal fun <T> Map<DeviceInfo, T>.combined(deviceInfo: DeviceInfo, type: MetricType): Map<DeviceInfo, T>
        where T : HealthValue<T> {

    val phoneEarMap = filterKeys { device -> device.isPhoneEar }
    return when {
        // With no phone-ear devices, the given device maps to the metric's default item.
        phoneEarMap.isEmpty() -> mapOf(deviceInfo to defaultItem<T>(type))
        else -> {
            // Phone-ear values are summed with plus, and entries from other devices are ignored.
            val value: T = phoneEarMap.values.reduce { acc, e -> acc.plus(e) }

            mapOf(deviceInfo to value)
        }
    }
}

fun Map<DeviceInfo, Result<*>>.isAnySuccess(): Boolean {
    if (this.isEmpty()) {
        return false
    }

    return this.entries.any { (_, result) -> result.isSuccess }
}

internal fun <T> Map<DeviceInfo, Result<T>>.filterFailure(): Map<DeviceInfo, Result.Success<T>> =
    mapNotNull { (device, result) -> result.successOrNull?.let { device to it } }.toMap()
