/*
 * Declares the device object for the disable-wireless-communication action, which carries Void
 * content and reports a fixed DeviceObjectId.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class DisableWirelessCommunicationActionDeviceObject(
    override val content: Void
) : SingularDeviceObject {
    override val id = DeviceObjectId.DISABLE_WIRELESS_COMMUNICATION_ACTION
}
