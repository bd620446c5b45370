/*
 * Supplies, through FeatureRequirements, the single device object id that the wideband feature
 * depends on.
 */
package com.galvemex.nativemonitoring.services.configuration.hfpwideband.internal

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.nativemonitoring.common.internal.FeatureRequirements

internal object HfpWideBandRequirements: FeatureRequirements {
    override val deviceObjectIds = listOf(
        DeviceObjectId.HFP_SUPPORT_WIDE_BAND_SPEECH
    )

}
