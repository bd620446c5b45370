/*
 * Serializable device object that carries one actuator-effectivity box under a fixed action id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class SetBeamFormerBinauralActuatorEffectivityActionDeviceObject(override val content: ActuatorEffectivityActionBox): SingularDeviceObject {
    /**
     * This is a body property, so it is fixed per class and left out of data-class equals and
     * copy.
     */
    override val id: DeviceObjectId = DeviceObjectId.SET_BEAM_FORMER_BINAURAL_ACTUATOR_EFFECTIVITY_ACTION
}
