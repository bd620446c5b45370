package com.galvemex.mobileapps.application

import com.galvemex.mobilesdk.common.Side

/**
 * Uniquely identifies a hearing instrument device.
 *
 * @property serialNumber Serial number of the device.
 * @property side The side of the device in the pair.
 */
data class DeviceKey(val serialNumber: String, val side: Side)
