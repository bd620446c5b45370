package com.galvemex.nativemonitoring.services.configuration.countrycode

import com.galvemex.nativemonitoring.feature.SideDependentFeature

/**
 * Country code is read per device, so callers select the side by serial number rather than acting
 * on all devices.
 */
interface CountryCodeFeature : SideDependentFeature {

    /**
     * Reads the country code. The client first reads the complete shared client data
     * and then extracts the country code from it.
     *
     * @param serialNumber serial number of the device which's country code is read out
     * @return the result of the action, either success with the country code or failure with the reason
     */
    suspend fun read(serialNumber: String): Result<String>
}
