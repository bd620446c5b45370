/*
 * Pairs a UsageLoggingStateBox content with the fixed device object id USAGE_LOGGING_STATE.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

@Serializable
public data class UsageLoggingStateDeviceObject(public override val content: UsageLoggingStateBox) : SingularDeviceObject {
    /**
     * The id is the same for every instance, whatever the content.
     */
    public override val id: DeviceObjectId = DeviceObjectId.USAGE_LOGGING_STATE
}
