/*
 * Pairs a MuteFlagsBox payload with the fixed MUTE_CI_ACTION id, so it travels as one singular
 * device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class MuteCiActionDeviceObject(
    public override val content: MuteFlagsBox,
) : SingularDeviceObject {
    public override val id: DeviceObjectId = DeviceObjectId.MUTE_CI_ACTION
}
