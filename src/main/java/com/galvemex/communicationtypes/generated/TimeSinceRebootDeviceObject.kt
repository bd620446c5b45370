/*
 * Wraps a time-in-seconds value as a singular device object whose id is always TIME_SINCE_REBOOT.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class TimeSinceRebootDeviceObject (
    override val content: TimeInSeconds,
): SingularDeviceObject
{
    override val id: DeviceObjectId = DeviceObjectId.TIME_SINCE_REBOOT
}
