/*
 * Wraps an AttachedPowerSourceBox as a serializable singular device object whose id is fixed to
 * ATTACHED_POWER_SOURCE.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class AttachedPowerSourceDeviceObject(override val content: AttachedPowerSourceBox) :
        SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.ATTACHED_POWER_SOURCE
}
