/*
 * Pairs a MinskyStateBox payload with a fixed id, so every instance reports
 * DeviceObjectId.MINSKY_STATE whatever its content.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Generated class for device object MinskyState
 */
@Serializable
data class MinskyStateDeviceObject(
    override val content: MinskyStateBox
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.MINSKY_STATE
}
