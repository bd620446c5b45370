package com.galvemex.mobilesdk.services.configuration.ibeacon

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.MonitoringSideDependentFeature
import com.galvemex.mobilesdk.services.common.PairedDevice

/**
 * Provides access to the iBeacon feature of the service.
 */
interface IBeaconFeature: MonitoringSideDependentFeature {

    /**
     * Disables the iBeacon until the devices next reboot.
     * @param device The PairedDevice for which iBeacon should be disabled
     * @param result A callback indicating whether the operation succeeded or not.
     */
    fun disableUntilNextReboot(device: PairedDevice, result: (AsyncResult<Unit, SMError>) -> Unit)
}
