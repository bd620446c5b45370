/*
 * Wraps one VolumeActionV2 as a serializable singular device object tagged with the
 * ambient-balance identifier.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class SetAmbientBalanceActionV2DeviceObject(
    override val content: VolumeActionV2,
) : SingularDeviceObject {
    /**
     * Fixed in the class body rather than the constructor, so every instance reports this same
     * identifier.
     */
    override val id = DeviceObjectId.SET_AMBIENT_BALANCE_ACTION_V2

}
