package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Only content varies between instances; every BtClassicHfpAllowedDeviceObject carries the same
 * id.
 */
@Serializable
public data class BtClassicHfpAllowedDeviceObject(
    override val content: BtClassicHfpAllowed
) : SingularDeviceObject {
    // Not part of equals/hashCode/copy; serialized only when it differs from the default
    override val id: DeviceObjectId = DeviceObjectId.BT_CLASSIC_HFP_ALLOWED
}
