/*
 * Ties a TMicSignalStatusBox payload to the fixed device object id T_MIC_SIGNAL_STATUS, so it can
 * be handled as a SingularDeviceObject.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class TMicSignalStatusDeviceObject(override val content: TMicSignalStatusBox) :
    SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.T_MIC_SIGNAL_STATUS
}
