/*
 * Wraps a usage-logging ambient levels payload as a singular device object, with its id fixed to
 * the matching DeviceObjectId entry.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class UsageLoggingAmbientLevelsDeviceObject(override val content: UsageLoggingAmbientLevels) :
    SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.USAGE_LOGGING_AMBIENT_LEVELS
}
