/*
 * Binds an acclimatization structure to its device object id, so this content is always addressed
 * as USAGE_LOGGING_ACCLIMATIZATION.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class UsageLoggingAcclimatizationDeviceObject(
    override val content: UsageLoggingAcclimatization,
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.USAGE_LOGGING_ACCLIMATIZATION
}
