/*
 * Wraps a UsageLoggingGhostAutomat as a serializable single device object whose identifier is
 * fixed.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class UsageLoggingGhostAutomatDeviceObject(override val content: UsageLoggingGhostAutomat) : SingularDeviceObject {
    /**
     * The same constant for every instance, whatever the content.
     */
    override val id: DeviceObjectId = DeviceObjectId.USAGE_LOGGING_GHOST_AUTOMAT

}
