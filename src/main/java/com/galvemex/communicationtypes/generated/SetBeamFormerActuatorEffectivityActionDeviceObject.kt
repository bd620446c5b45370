/*
 * Pairs an ActuatorEffectivityActionBox payload with a fixed id as a serializable singular device
 * object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class SetBeamFormerActuatorEffectivityActionDeviceObject(
    override val content: ActuatorEffectivityActionBox
) : SingularDeviceObject {
    /**
     * Initialized in the class body, so every instance carries this same id.
     */
    override val id: DeviceObjectId = DeviceObjectId.SET_BEAM_FORMER_ACTUATOR_EFFECTIVITY_ACTION
}
