/*
 * Binds a UsageLoggingTotalUsageTime to the USAGE_LOGGING_TOTAL_USAGE_TIME device object id for
 * SingularDeviceObject handling.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

@Serializable
public data class UsageLoggingTotalUsageTimeDeviceObject(
    override val content: UsageLoggingTotalUsageTime
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.USAGE_LOGGING_TOTAL_USAGE_TIME

    /**
     * Defers wholly to the SingularDeviceObject default serialization with the given byte order.
     */
    override fun serialize(order: ByteOrder): Array<Byte> {
        return super<SingularDeviceObject>.serialize(order)
    }
}
