package com.galvemex.nativemonitoring.services.configuration.doubletapcontrol.common.internal

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.nativemonitoring.common.internal.FeatureRequirements

/**
 * Required files and device object IDs that need to be readable for the features to
 * use the device.
 */
internal object DoubleTapControlRequirements : FeatureRequirements {
    /**
     * Only the double tap configuration object is required, so every double tap control feature
     * needs just that object readable to use the device.
     */
    override val deviceObjectIds: List<DeviceObjectId> =
        listOf(DeviceObjectId.DOUBLE_TAP_CONFIGURATION)
}
