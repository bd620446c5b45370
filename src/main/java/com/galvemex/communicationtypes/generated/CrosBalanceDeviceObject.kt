package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/** Indicates the current and supported range for the volume balance (left - right) between two CROS modes */
@Serializable
data class CrosBalanceDeviceObject (
    override val content: VolumeObject
) : SingularDeviceObject {
    /**
     * Set per type in the body, so equality depends only on content.
     */
    override val id: DeviceObjectId = DeviceObjectId.CROS_BALANCE
}
