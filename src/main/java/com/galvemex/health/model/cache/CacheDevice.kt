package com.galvemex.health.model.cache

import com.galvemex.health.model.Side
import java.util.UUID

/**
 * Cached device record, keyed by contextId, that converts to DeviceInfo through toDeviceInfo.
 */
data class CacheDevice(
    val contextId: UUID,
    val serialNumber: String,
    val side: Side,
    val isPhoneEar: Boolean,
    val productKey: String,
    val productVersion: String,
)
