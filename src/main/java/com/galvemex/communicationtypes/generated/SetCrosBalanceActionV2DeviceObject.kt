package com.galvemex.communicationtypes.generated

import kotlinx.serialization.Serializable

/**
 * V2 counterpart carrying VolumeActionV2 under its own SET_CROS_BALANCE_ACTION_V2 id, so both
 * payload shapes stay distinct types.
 */
@Serializable
public data class SetCrosBalanceActionV2DeviceObject(
    override val content: com.galvemex.communicationtypes.generated.VolumeActionV2
) : com.galvemex.communicationtypes.deviceobject.SingularDeviceObject {
    // Fixed id, kept out of copy/equals/hashCode/toString; serialized only when it differs from the default.
    override val id: com.galvemex.communicationtypes.generated.DeviceObjectId = com.galvemex.communicationtypes.generated.DeviceObjectId.SET_CROS_BALANCE_ACTION_V2
}
