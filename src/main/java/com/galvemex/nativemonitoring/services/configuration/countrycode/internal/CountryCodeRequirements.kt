package com.galvemex.nativemonitoring.services.configuration.countrycode.internal

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.nativemonitoring.common.internal.FeatureRequirements
import com.galvemex.nativemonitoring.device.fileaccess.FileName

/**
 * Required files and device object IDs that need to be readable for the features to
 * use the device.
 */
internal object CountryCodeRequirements : FeatureRequirements {
    /**
     * Only the shared client data file is listed here, so the country code features depend on that
     * file alone being readable; device object IDs are left to the interface default.
     */
    override val fileNames: List<FileName> = listOf(FileName.SHARED_CLIENT_DATA)
}
