/*
 * Describes a cached device record tied to a context UUID, which can be converted to a DeviceInfo.
 */
package com.galvemex.health.model.cache

import com.galvemex.health.model.Side
import java.util.UUID
import com.galvemex.health.model.DeviceInfo

data class CacheDevice(
    val contextId: UUID,
    val serialNumber: String,
    val side: Side,
    val isPhoneEar: Boolean,
    val productKey: String,
    val productVersion: String,
)

/**
 * The conversion keeps only three fields and drops contextId, productKey and productVersion.
 */
fun CacheDevice.toDeviceInfo(): DeviceInfo = DeviceInfo(
    serialNumber, side, isPhoneEar
)
