/*
 * Declares a device feature that reads RogerLicenseInfo; unlike the implant readers it takes no
 * device set, and the callback gets a per-device map or an SMError.
 */
package com.galvemex.mobilesdk.services.monitoring

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceFeature
import com.galvemex.mobilesdk.services.common.PairedDevice

public interface RogerLicenseInfoDeviceFeature : DeviceFeature {
    @Throws(SMException::class)
    public fun read(result: (AsyncResult<Map<PairedDevice, RogerLicenseInfo>, SMError>) -> Unit)
}
