/*
 * Wraps a SetSteeringOverrideAction as a serializable singular device object, tagged with the
 * SET_STEERING_OVERRIDE_ACTION identifier, which is set in the class body rather than passed in by
 * callers.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class SetSteeringOverrideActionDeviceObject(
    override val content: SetSteeringOverrideAction
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.SET_STEERING_OVERRIDE_ACTION
}
