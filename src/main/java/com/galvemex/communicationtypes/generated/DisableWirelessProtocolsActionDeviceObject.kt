/*
 * Pairs a WirelessProtocolBox payload with a fixed device object id for serialization.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Device object carrying the wireless protocols to disable.
 */
@Serializable
public data class DisableWirelessProtocolsActionDeviceObject (public override val content: WirelessProtocolBox) :
    SingularDeviceObject {
    /**
     * Declared in the body, so data class equality and copy compare content only.
     */
    public override val id: DeviceObjectId = DeviceObjectId.DISABLE_WIRELESS_PROTOCOLS_ACTION
}
