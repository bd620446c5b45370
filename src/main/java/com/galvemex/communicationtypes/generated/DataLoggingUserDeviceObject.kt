package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

@Serializable
data class DataLoggingUserDeviceObject(
    /**
     * Information about time of data logging reset as well as the uptime of the fitted hearing device since the last data logging reset.
     */
    override val content: DataLoggingUser,
) : SingularDeviceObject {
    /**
     * Every instance of this type reports the same id, whatever content it carries.
     */
    override val id = DeviceObjectId.DATA_LOGGING_USER
}
