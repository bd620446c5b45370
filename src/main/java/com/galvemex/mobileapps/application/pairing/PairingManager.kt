/*
 * Declares the source of paired devices, plus a lookup built on it that finds the device for one
 * side.
 */
package com.galvemex.mobileapps.application.pairing

import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.common.InvalidArgumentReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.Side

interface PairingManager {
    @Throws(SMException::class)
    suspend fun getPairedDevices(): Set<DeviceKey>
}

/**
 * Fetches the set again on each call and returns the first match in the set's iteration order; if
 * nothing matches, it throws SMException with DeviceNotPaired.
 */
suspend fun PairingManager.getDeviceForSide(side: Side) : DeviceKey =
    getPairedDevices().find { it.side == side } ?: throw SMException(SMError.InvalidArgument(InvalidArgumentReason.DeviceNotPaired("No paired device found for side $side")))
