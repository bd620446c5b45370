/*
 * Pairs one PrinceDp1SbfParameters payload with a fixed DeviceObjectId, forming a serializable
 * single-value device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * This DeviceObject contains the Smooth Beamformer (SBF) parameters.
 */
@Serializable
public data class PrinceDp1SmoothBeamformerParametersDeviceObject(
    override val content: PrinceDp1SbfParameters,
) : SingularDeviceObject {
    /**
     * Set in the body, not the constructor, so callers cannot supply another id; data-class
     * equality compares content only.
     */
    public override val id: DeviceObjectId = DeviceObjectId.PRINCE_DP1_SMOOTH_BEAMFORMER_PARAMETERS
}
