/*
 * Serializable singular device object that carries a WirelessProtocolBox as its content under one
 * fixed identifier.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class DisabledWirelessProtocolsDeviceObject(
    override val content: WirelessProtocolBox,
) : SingularDeviceObject {
    /**
     * Kept out of the constructor, so every instance reports this same identifier.
     */
    override val id: DeviceObjectId = DeviceObjectId.DISABLED_WIRELESS_PROTOCOLS
}
