/*
 * Wraps a UsageLoggingGhostAutomatV2 payload as a serializable SingularDeviceObject with a fixed
 * id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class UsageLoggingGhostAutomatV2DeviceObject(
    override val content: UsageLoggingGhostAutomatV2
): SingularDeviceObject {
    /**
     * Kept out of the constructor, so callers cannot pass another id.
     */
    override val id: DeviceObjectId = DeviceObjectId.USAGE_LOGGING_GHOST_AUTOMAT_V2
}
