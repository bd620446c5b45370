/*
 * Binds a PrinceDp1SbfCoherence payload to the PRINCE_DP1_SMOOTH_BEAMFORMER_COHERENCE
 * device-object id. serialize forwards to SingularDeviceObject's default implementation.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class PrinceDp1SmoothBeamformerCoherenceDeviceObject(
    override val content: PrinceDp1SbfCoherence,
) : SingularDeviceObject {
    /**
     * The same id is used for every instance, whatever its content.
     */
    override val id: DeviceObjectId = DeviceObjectId.PRINCE_DP1_SMOOTH_BEAMFORMER_COHERENCE

    override fun serialize(order: ByteOrder): Array<Byte> = super.serialize(order)
}
