/*
 * Pairs a PhoneEarSideConfig with the fixed PHONE_EAR_SIDE_CONFIG id, so every instance reports
 * that id whatever its content.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class PhoneEarSideConfigDeviceObject(
    override val content: PhoneEarSideConfig
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.PHONE_EAR_SIDE_CONFIG
}
