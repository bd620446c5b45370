/*
 * Binds a ProgressiveLevel value to the fixed PROGRESSIVE_LEVEL id, so it can be handled as a
 * SingularDeviceObject.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Device object of type ProgressiveLevel
 */
@Serializable
data class ProgressiveLevelDeviceObject(
    override val content: ProgressiveLevel
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.PROGRESSIVE_LEVEL
}
