package com.galvemex.mobilesdk.services.configuration

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceFeature
import com.galvemex.mobilesdk.services.common.PairedDevice

/**
 * An accessory feature for reading geographical information from HIs. ISO3166-1 standard is used for country codes.
 */
interface CountryCodeDeviceFeature : DeviceFeature {
    /**
     * Reads geographical information from the HIs.
     * @param result a result containing a map from each device to its country code
     */
    @Throws(SMException::class)
    fun read(result: (AsyncResult<Map<PairedDevice, String>, SMError>) -> Unit)
}
