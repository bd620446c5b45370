/*
 * Wraps one AbsoluteStrength value as the comfort-control device object through
 * SingularDeviceObject.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

@Serializable
data class ComfortControlDeviceObject internal constructor (override val content: AbsoluteStrength) : SingularDeviceObject {
    /**
     * Fixed in the class, not passed to the constructor.
     */
    override val id = DeviceObjectId.COMFORT_CONTROL
}
