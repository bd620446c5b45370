/*
 * Wraps a SetRelativeStrengthAction payload as a serializable singular device object, tagged with
 * the narrow-band coupling factor strength delta action id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class SetNarrowBandCouplingFactorStrengthDeltaActionDeviceObject(
    override val content: SetRelativeStrengthAction
) : SingularDeviceObject {
    /**
     * Set in the body, not the constructor, so callers cannot pass another id.
     */
    override val id: DeviceObjectId = DeviceObjectId.SET_NARROW_BAND_COUPLING_FACTOR_STRENGTH_DELTA_ACTION
}
