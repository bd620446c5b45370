/*
 * Wraps a StartImplantConditioningAction as a serializable singular device object with a fixed id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class StartImplantConditioningActionDeviceObject(
    override val content: StartImplantConditioningAction,
) : SingularDeviceObject {
    /**
     * The id sits outside the constructor, so data-class equality and copies depend only on
     * content.
     */
    override val id: DeviceObjectId = DeviceObjectId.START_IMPLANT_CONDITIONING_ACTION
}
