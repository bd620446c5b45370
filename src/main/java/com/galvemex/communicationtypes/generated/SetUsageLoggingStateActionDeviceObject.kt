/*
 * Wraps a UsageLoggingStateBox payload as a kotlinx-serializable singular device object whose id
 * is always SET_USAGE_LOGGING_STATE_ACTION.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class SetUsageLoggingStateActionDeviceObject(override val content: UsageLoggingStateBox): SingularDeviceObject {
    override val id = DeviceObjectId.SET_USAGE_LOGGING_STATE_ACTION
    /**
     * Passes the caller's byte order unchanged to the SingularDeviceObject default encoding.
     */
    override fun serialize(order: ByteOrder): Array<Byte> {
        return super.serialize(order)
    }
}
