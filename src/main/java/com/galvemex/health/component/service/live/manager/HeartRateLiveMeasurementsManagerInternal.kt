/*
 * Declares per-device enabling and disabling of live heart-rate measurement, with the outcome
 * returned as a Result keyed by device.
 */
package com.galvemex.health.component.service.live.manager

import com.galvemex.health.common.Result
import com.galvemex.health.model.DeviceInfo

internal interface HeartRateLiveMeasurementsManagerInternal {
    fun enableLiveHeartRateMeasurements(timeout: Int, devices: List<DeviceInfo>): Map<DeviceInfo, Result<Unit>>

    fun disableLiveHeartRateMeasurements(devices: List<DeviceInfo>): Map<DeviceInfo, Result<Unit>>
}
