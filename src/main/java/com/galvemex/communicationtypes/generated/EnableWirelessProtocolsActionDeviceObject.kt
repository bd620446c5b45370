package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * A single object of type [WirelessProtocolBox] accessible via the [DeviceObjectId] [DeviceObjectId.ENABLE_WIRELESS_PROTOCOLS_ACTION].
 */
@Serializable
public data class EnableWirelessProtocolsActionDeviceObject(
    /**
     * The content of the [WirelessProtocolBox] [SingularDeviceObject].
     */
    override val content: WirelessProtocolBox
) : SingularDeviceObject {
    /**
     * The [DeviceObjectId] under which this object is accessible.
     */
    override val id: DeviceObjectId = DeviceObjectId.ENABLE_WIRELESS_PROTOCOLS_ACTION
}
