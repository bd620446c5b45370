package com.galvemex.mobileapps.application.pairing

import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobilesdk.common.SMException

/**
 * Source of the set of currently paired devices, keyed by DeviceKey.
 */
interface PairingManager {
    @Throws(SMException::class)
    suspend fun getPairedDevices(): Set<DeviceKey>
}
