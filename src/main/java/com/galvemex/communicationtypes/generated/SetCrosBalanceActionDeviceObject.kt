package com.galvemex.communicationtypes.generated

import kotlinx.serialization.Serializable

/**
 * Pairs a VolumeAction payload with the fixed SET_CROS_BALANCE_ACTION id; equality compares only
 * content, so two instances with equal actions are equal.
 */
@Serializable
public data class SetCrosBalanceActionDeviceObject(
    override val content: com.galvemex.communicationtypes.generated.VolumeAction
) : com.galvemex.communicationtypes.deviceobject.SingularDeviceObject {
    // Fixed id, kept out of copy/equals/hashCode/toString; serialized only when it differs from the default.
    override val id: com.galvemex.communicationtypes.generated.DeviceObjectId = com.galvemex.communicationtypes.generated.DeviceObjectId.SET_CROS_BALANCE_ACTION
}
