/*
 * Wraps a SetBinauralBeamformerEnableAction as a serializable singular device object whose
 * identifier is fixed rather than passed in.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class SetBinauralBeamformerEnableActionDeviceObject(
    override val content: SetBinauralBeamformerEnableAction) : SingularDeviceObject {
        /**
         * Declared in the body, so data-class equals, hashCode and copy consider only content.
         */
        override val id: DeviceObjectId = DeviceObjectId.SET_BINAURAL_BEAMFORMER_ENABLE_ACTION
    }
