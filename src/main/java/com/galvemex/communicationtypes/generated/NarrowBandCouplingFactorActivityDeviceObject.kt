/*
 * Wraps a FeatureActivity in a serializable singular device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class NarrowBandCouplingFactorActivityDeviceObject(
    override val content: FeatureActivity,
) : SingularDeviceObject {
    /**
     * Declared in the body, so callers cannot pass a different id.
     */
    override val id: DeviceObjectId = DeviceObjectId.NARROW_BAND_COUPLING_FACTOR_ACTIVITY
}
