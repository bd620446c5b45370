/*
 * Declares the device object for the binaural state recovery action, carrying a Void payload and a
 * fixed identifier.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

@Serializable
data class BinauralStateRecoveryActionDeviceObject(
    override val content: Void
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.BINAURAL_STATE_RECOVERY_ACTION
}
