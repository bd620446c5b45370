/*
 * Lists SELF_TEST_INFO as the only device object this feature needs. `SelfTestInfoFeatureImpl`
 * passes it by default as the side-dependent feature's requirements.
 */
package com.galvemex.nativemonitoring.services.monitoring.selftestinfo.internal

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.nativemonitoring.common.internal.FeatureRequirements

internal object SelfTestInfoRequirements : FeatureRequirements {
    override val deviceObjectIds: List<DeviceObjectId> = listOf(
        DeviceObjectId.SELF_TEST_INFO,
    )
}
