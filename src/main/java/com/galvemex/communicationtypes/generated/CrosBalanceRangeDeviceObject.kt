/*
 * Carries a VolumeRange as a serializable singular device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class CrosBalanceRangeDeviceObject(
    override val content: VolumeRange
) : SingularDeviceObject {
    /**
     * Body property, so data-class equals and copy ignore it.
     */
    override val id: DeviceObjectId = DeviceObjectId.CROS_BALANCE_RANGE
}
