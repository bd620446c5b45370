package com.galvemex.mobilesdk.services.configuration

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceFeature

/**
 * An accesory feature for controling the iBeacon advertising.
 */
interface IBeaconDeviceFeature : DeviceFeature {
    /**
     * Disables iBeacon advertisement until the next reboot of the HIs.
     */
    @Throws(SMException::class)
    fun disableUntilNextReboot(result: (AsyncResult<Unit, SMError>) -> Unit)
}
