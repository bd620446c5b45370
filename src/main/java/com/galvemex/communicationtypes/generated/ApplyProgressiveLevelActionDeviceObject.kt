/*
 * Pairs an ApplyProgressiveLevelAction payload with its fixed device-object id, so it can be
 * handled as a SingularDeviceObject.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable()
public data class ApplyProgressiveLevelActionDeviceObject(
    public override val content: ApplyProgressiveLevelAction,
) : SingularDeviceObject {
    public override val id: DeviceObjectId = DeviceObjectId.APPLY_PROGRESSIVE_LEVEL_ACTION
}
