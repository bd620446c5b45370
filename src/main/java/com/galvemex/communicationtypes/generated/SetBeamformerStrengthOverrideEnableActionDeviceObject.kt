/*
 * Wraps a SetBeamformerStrengthOverrideEnableAction as a serializable singular device object whose
 * id is fixed to the matching DeviceObjectId.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

@Serializable
data class SetBeamformerStrengthOverrideEnableActionDeviceObject (
    override val content: SetBeamformerStrengthOverrideEnableAction,
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.SET_BEAMFORMER_STRENGTH_OVERRIDE_ENABLE_ACTION
}
