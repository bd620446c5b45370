package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Clarity control device object.
 *
 * [id] will be set to [DeviceObjectId.CLARITY_CONTROL].
 *
 * @property content The content.
 */
@Serializable
public data class ClarityControlDeviceObject(public override val content: AbsoluteStrength) :
    SingularDeviceObject {
    /**
     * Fixed for every instance and not a constructor parameter, so callers cannot choose a
     * different id.
     */
    public override val id: DeviceObjectId = DeviceObjectId.CLARITY_CONTROL
}
