/*
 * Pairs one PrinceDp1Sr3Parameters payload with a fixed DeviceObjectId, forming a serializable
 * single-value device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * This DeviceObject contains the Sound Recover 3 (SR3) parameters.
 */
@Serializable
public data class PrinceDp1SoundRecover3ParametersDeviceObject(
    override val content: PrinceDp1Sr3Parameters,
) : SingularDeviceObject {
    /**
     * Set in the body, not the constructor, so callers cannot supply another id; data-class
     * equality compares content only.
     */
    public override val id: DeviceObjectId =
        DeviceObjectId.PRINCE_DP1_SOUND_RECOVER3_PARAMETERS
}
