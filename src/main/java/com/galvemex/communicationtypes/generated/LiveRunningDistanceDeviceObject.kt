/*
 * Wraps one LiveRunningDistance as device object content, tagged with the fixed
 * LIVE_RUNNING_DISTANCE identifier.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class LiveRunningDistanceDeviceObject(override val content: LiveRunningDistance) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.LIVE_RUNNING_DISTANCE
}
