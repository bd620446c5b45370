/*
 * Declares live reads per device: suspending one-shot calls return maps keyed by DeviceInfo, and
 * Flow variants emit (device, value) pairs. Live values and charging state come wrapped in Result,
 * so an outcome is carried for each device separately.
 */
package com.galvemex.health.data

import com.galvemex.health.common.Result
import com.galvemex.health.component.service.live.HealthLiveDataRequest
import com.galvemex.health.device.model.BootCycleState
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValue
import com.galvemex.health.model.LiveValueInternal
import com.galvemex.health.model.device.HCBatteryChargingState
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.model.log.HeartRate

import kotlinx.coroutines.flow.Flow

internal interface DeviceLiveValueReader {
    suspend fun getBootCycleStateData(devices: List<DeviceInfo>): Map<DeviceInfo, BootCycleState>
    suspend fun <T: HealthValue<T>> getLiveValue(
        devices: List<DeviceInfo>,
        request: HealthLiveDataRequest
    ): Map<DeviceInfo, Result<LiveValue<T>>>

    /**
     * Each emission is tagged with its device, so one flow can carry readings from several
     * devices.
     */
    fun getLiveHeartRateFlow(devices: List<DeviceInfo>): Flow<Pair<DeviceInfo, Result<LiveValueInternal<HeartRate>>>>

    fun getBatteryChargingStateFlow(devices: List<DeviceInfo>): Flow<Pair<DeviceInfo, HCBatteryChargingState>>

    suspend fun getBatteryChargingState(devices: List<DeviceInfo>): Map<DeviceInfo, Result<HCBatteryChargingState>>
}
