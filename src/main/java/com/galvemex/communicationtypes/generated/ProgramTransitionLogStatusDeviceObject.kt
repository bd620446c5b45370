/*
 * Wraps a ProgramTransitionLogStatus as a singular device object whose id is fixed to
 * PROGRAM_TRANSITION_LOG_STATUS, whatever the content.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class ProgramTransitionLogStatusDeviceObject(
    public override val content: ProgramTransitionLogStatus
) : SingularDeviceObject {
    public override val id: DeviceObjectId = DeviceObjectId.PROGRAM_TRANSITION_LOG_STATUS
}
