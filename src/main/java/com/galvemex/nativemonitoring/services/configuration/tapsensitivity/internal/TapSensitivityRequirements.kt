package com.galvemex.nativemonitoring.services.configuration.tapsensitivity.internal

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.nativemonitoring.common.internal.FeatureRequirements

/**
 * Device object requirements for tap sensitivity configuration.
 * Requires both TAP_SENSITIVITY and DOUBLE_TAP_CONFIGURATION as a compound feature - both must be present to enable the feature.
 */
internal object TapSensitivityRequirements : FeatureRequirements {
    /**
     * The two objects listed here are the ones checked against the device before the feature is
     * enabled.
     */
    override val deviceObjectIds = listOf(
        DeviceObjectId.TAP_SENSITIVITY,
        DeviceObjectId.DOUBLE_TAP_CONFIGURATION,
    )
    /**
     * Both listed objects must be present; with only one of them the feature stays unavailable.
     */
    override val requireAllDeviceObjects = true
}
