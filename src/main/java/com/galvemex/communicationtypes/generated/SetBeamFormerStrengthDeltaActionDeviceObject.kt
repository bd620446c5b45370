/*
 * Wraps a SetRelativeStrengthAction as a device object whose id is fixed, so instances differ only
 * in content.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class SetBeamFormerStrengthDeltaActionDeviceObject(
    override val content: SetRelativeStrengthAction
) : SingularDeviceObject {
    // Fixed id; not part of equals, hashCode, toString or copy
    override val id: DeviceObjectId = DeviceObjectId.SET_BEAM_FORMER_STRENGTH_DELTA_ACTION

    /**
     * Only calls the SingularDeviceObject default; this override adds no behavior of its own.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        return super.serialize(byteOrder)
    }
}
