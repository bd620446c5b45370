/*
 * Carries the boot cycle, the device's live values and device info that the request-based mapper
 * overloads read.
 */
package com.galvemex.health.log.mappers

import com.galvemex.health.device.model.LiveValuesResult
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.bootcycle.BootCycle

class CurrentIntervalMappingRequest(
    val currentBootCycle: BootCycle,
    val liveValuesResult: LiveValuesResult,
    val deviceInfo: DeviceInfo
)
