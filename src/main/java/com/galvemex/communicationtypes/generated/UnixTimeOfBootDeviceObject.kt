package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Wraps one UnixTimeOfBoot value; the id is fixed, so two instances are equal exactly when their
 * content is equal.
 */
@Serializable
data class UnixTimeOfBootDeviceObject(
    override val content: UnixTimeOfBoot,
): SingularDeviceObject
{
    // Fixed for this type; serialized but not part of equality or copy
    override val id: DeviceObjectId = DeviceObjectId.UNIX_TIME_OF_BOOT
}
