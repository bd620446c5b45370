/*
 * Same wrapper as the first version, but it carries a VolumeActionV2 and the V2 identifier.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class SetEndUserAdjustmentActionV2DeviceObject(
    override val content: VolumeActionV2
) : SingularDeviceObject {
    /**
     * As a body property, id stays out of data-class equality and copy.
     */
    override val id: DeviceObjectId = DeviceObjectId.SET_END_USER_ADJUSTMENT_ACTION_V2
}
