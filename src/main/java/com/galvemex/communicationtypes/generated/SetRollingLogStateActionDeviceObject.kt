/*
 * Wraps a RollingLogsModeSelection as a serializable singular device object whose id is fixed to
 * SET_ROLLING_LOG_STATE_ACTION for every instance.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class SetRollingLogStateActionDeviceObject(
    override val content: RollingLogsModeSelection,
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.SET_ROLLING_LOG_STATE_ACTION
}
