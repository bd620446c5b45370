/*
 * Tags a LiveStreamingUsage payload with the LIVE_STREAMING_USAGE id as a singular device object,
 * and leaves its byte encoding to the SingularDeviceObject default.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class LiveStreamingUsageDeviceObject(
    public override val content: LiveStreamingUsage,
): SingularDeviceObject {
    public override val id: DeviceObjectId = DeviceObjectId.LIVE_STREAMING_USAGE

    public override fun serialize(order: ByteOrder): Array<Byte> =
        super<SingularDeviceObject>.serialize(order)

}
