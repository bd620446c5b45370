/*
 * Wraps a UsageLoggingProgressiveLevel as a single-content device object, tagged with the fixed
 * USAGE_LOGGING_PROGRESSIVE_LEVEL_USAGE identifier.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

@Serializable
public data class UsageLoggingProgressiveLevelUsageDeviceObject(
    override val content: UsageLoggingProgressiveLevel
) : SingularDeviceObject {

    override val id: DeviceObjectId = DeviceObjectId.USAGE_LOGGING_PROGRESSIVE_LEVEL_USAGE

    public companion object
}
