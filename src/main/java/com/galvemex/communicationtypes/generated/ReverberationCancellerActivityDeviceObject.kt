/*
 * Serializable device object pairing FeatureActivity content with the fixed
 * REVERBERATION_CANCELLER_ACTIVITY id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class ReverberationCancellerActivityDeviceObject(override val content: FeatureActivity): SingularDeviceObject {
    /**
     * Not a constructor parameter, so equality compares only content.
     */
    override val id: DeviceObjectId = DeviceObjectId.REVERBERATION_CANCELLER_ACTIVITY
}
