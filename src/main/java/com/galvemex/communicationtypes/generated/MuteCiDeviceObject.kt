/*
 * Wraps a MuteFlagsBox payload as a singular device object whose id is always MUTE_CI, regardless
 * of the flag values.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable data class MuteCiDeviceObject(override val content: MuteFlagsBox) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.MUTE_CI
}
