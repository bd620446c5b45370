package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Only content is a constructor parameter, so every instance reports the same fixed id,
 * DIRECT_ACTIVATION_ACTION_V2.
 */
@Serializable
data class DirectActivationActionV2DeviceObject(
    override val content: DirectActivationActionV2,
) : SingularDeviceObject {
    // Kept out of the constructor so that copy, equals, hashCode and toString only use content
    override val id: DeviceObjectId = DeviceObjectId.DIRECT_ACTIVATION_ACTION_V2
}
