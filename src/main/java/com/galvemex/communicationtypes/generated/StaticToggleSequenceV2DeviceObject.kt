/*
 * Pairs a ToggleSequence payload with the V2 id; the payload type matches the non-V2 object, so
 * only the id tells them apart.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class StaticToggleSequenceV2DeviceObject(
    override val content: ToggleSequence
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.STATIC_TOGGLE_SEQUENCE_V2
}
