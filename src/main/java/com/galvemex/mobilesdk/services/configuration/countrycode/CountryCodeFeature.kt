package com.galvemex.mobilesdk.services.configuration.countrycode

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.MonitoringSideDependentFeature
import com.galvemex.mobilesdk.services.common.PairedDevice

/**
 * The CountryCodeFeature feature reads the country code from the device.
 * This is only available on the monitoring side.
 */
interface CountryCodeFeature : MonitoringSideDependentFeature {
    /**
     * Reads the country code from the device.
     */
    fun read(device: PairedDevice, result: (AsyncResult<String, SMError>) -> Unit)
}


