/*
 * Full device record with product key, version and connection state, exposing a DeviceInfo view
 * built once on first access.
 */
package com.galvemex.health.model

import com.galvemex.health.device.internal.HCHealthDevice

public data class DeviceInternal(
    val serialNumber: String,
    val side: Side,
    val productKey: String,
    val productVersion: String,
    val isPhoneEar: Boolean,
    val isConnected: Boolean,
) {
    /**
     * Identity and product fields come from the device, and both flags come from the caller.
     */
    internal constructor(device: HCHealthDevice, isPhoneEar: Boolean, isConnected: Boolean) :
            this(
                serialNumber = device.serialNumber,
                side = device.side,
                productKey = device.productKey,
                productVersion = device.productVersion,
                isPhoneEar = isPhoneEar,
                isConnected = isConnected,
            )

    val deviceInfo by lazy { DeviceInfo(serialNumber, side, isPhoneEar) }
}
