package com.galvemex.mobilesdk.services.health

import com.galvemex.mobilesdk.common.Side

/**
 * Information of a peripheral device.
 */
data class DeviceInfo(
    /** Serial number of device */
    val serialNumber: String,

    /** Device laterality */
    val side: Side,

    /** True if the device is the phone ear */
    val isPhoneEar: Boolean,
)
