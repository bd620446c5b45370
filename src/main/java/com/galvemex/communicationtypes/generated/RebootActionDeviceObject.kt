/*
 * Pairs a boxed reboot mode with the fixed REBOOT_ACTION identifier, forming a single-valued
 * device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class RebootActionDeviceObject(
    override val content: RebootModeTypeBox
): SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.REBOOT_ACTION
}
