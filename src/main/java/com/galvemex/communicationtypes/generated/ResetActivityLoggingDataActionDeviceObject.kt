/*
 * Models the activity-logging reset action as a singular device object whose content is typed
 * Void.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Dynamic representation of the [DeviceObjectId.RESET_ACTIVITY_LOGGING_DATA_ACTION] [SingularDeviceObject]
 */
@Serializable
public data class ResetActivityLoggingDataActionDeviceObject(
    override val content: Void,
) : SingularDeviceObject {
    /**
     * Fixed per class and kept out of the constructor, so data class equality ignores it.
     */
    override val id: DeviceObjectId = DeviceObjectId.RESET_ACTIVITY_LOGGING_DATA_ACTION
}
