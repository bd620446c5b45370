/*
 * Wraps a PhoneEarSide value as a serializable singular device object whose id is fixed to
 * PHONE_EAR_SIDE.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Suppress("unused", "KDocUnresolvedReference", "UNUSED_PARAMETER")
@Serializable
public data class PhoneEarSideDeviceObject(
    public override val content: PhoneEarSide,
) : SingularDeviceObject {
    public override val id: DeviceObjectId = DeviceObjectId.PHONE_EAR_SIDE
}
