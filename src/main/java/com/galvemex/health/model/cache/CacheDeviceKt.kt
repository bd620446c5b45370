package com.galvemex.health.model.cache

import com.galvemex.health.model.DeviceInfo

/**
 * Carries only serial number, side and phone-ear flag; contextId and product fields are dropped.
 */
fun CacheDevice.toDeviceInfo(): DeviceInfo = DeviceInfo(
    serialNumber, side, isPhoneEar
)
