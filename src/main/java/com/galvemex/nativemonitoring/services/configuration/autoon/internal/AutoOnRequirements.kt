/*
 * Lists the device objects the Auto On feature needs; here that is only the auto-on-out-of-charger
 * object.
 */
package com.galvemex.nativemonitoring.services.configuration.autoon.internal

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.nativemonitoring.common.internal.FeatureRequirements

internal object AutoOnRequirements : FeatureRequirements {
    override val deviceObjectIds: List<DeviceObjectId> = listOf(DeviceObjectId.AUTO_ON_OUT_OF_CHARGER)
}
