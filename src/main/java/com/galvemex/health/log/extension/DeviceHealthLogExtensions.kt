/*
 * Gives per-device health-log maps defaults and filtering: an empty map becomes one empty entry
 * per given device, and filtering drops every item whose boot cycle id is in the ignored list,
 * applied separately to each device's log.
 */
package com.galvemex.health.log.extension

import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HealthValue

/**
 * A non-empty receiver is returned unchanged even when it lacks some of the given devices, and
 * emptyCreator runs once per device.
 */
fun <T> Map<DeviceInfo, T>.orEmpty(
    devices: Set<DeviceInfo>,
    emptyCreator: () -> T,
): Map<DeviceInfo, T> {
    return if (this.isEmpty()) {
        devices.associateWith {
            emptyCreator()
        }
    } else {
        this
    }
}

fun <T : HealthValue<T>> Map<DeviceInfo, HealthLog<T>>.orEmpty(devices: Set<DeviceInfo>): Map<DeviceInfo, HealthLog<T>> {
    return if (this.isEmpty()) {
        devices.associateWith { HealthLog<T>(emptyList()) }
    } else {
        this
    }
}

fun <T : HealthValue<T>> Map<DeviceInfo, HealthLog<T>>.filterBootCycles(ignored: List<Long>): Map<DeviceInfo, HealthLog<T>> {
    return this.mapValues { (_, healthLogs) -> healthLogs.filterBootCycles(ignored) }
}

fun <T : HealthValue<T>> HealthLog<T>.filterBootCycles(ignored: List<Long>): HealthLog<T> {
    return HealthLog(
        items = this.items.filter {
            // The ignored list is scanned linearly for each item.
            !ignored.contains(it.context.interval.bootCycleId)
        },
    )
}
