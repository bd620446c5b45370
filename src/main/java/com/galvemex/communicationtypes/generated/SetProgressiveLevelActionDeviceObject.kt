/*
 * Wraps a SetProgressiveLevelAction as a singular device object tagged with the
 * SET_PROGRESSIVE_LEVEL_ACTION id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class SetProgressiveLevelActionDeviceObject(
    override val content: SetProgressiveLevelAction
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.SET_PROGRESSIVE_LEVEL_ACTION
}
