/*
 * Serializable device object carrying a RollingLogsBox, tagged with a fixed RESET_ROLLING_LOGS id
 * that sits outside the constructor.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class ResetRollingLogsDeviceObject(
    override val content: RollingLogsBox,
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.RESET_ROLLING_LOGS
}
