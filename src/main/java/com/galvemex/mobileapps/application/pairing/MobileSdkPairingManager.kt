/*
 * Supplies the paired devices from the mobile SDK's pairing service, as a fresh snapshot on each
 * call.
 */
package com.galvemex.mobileapps.application.pairing

import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobileapps.application.util.deviceKey
import com.galvemex.mobilesdk.GalvemexMobile
import com.galvemex.mobilesdk.common.SMException

class MobileSdkPairingManager : PairingManager {

    @Throws(SMException::class)
    override suspend fun getPairedDevices(): Set<DeviceKey> {
        // Only the current value is read, and toSet merges devices that map to equal keys.
        return GalvemexMobile.shared.getPairingService().pairedDevices.value
            .map { it.deviceKey() }
            .toSet()
    }
}
