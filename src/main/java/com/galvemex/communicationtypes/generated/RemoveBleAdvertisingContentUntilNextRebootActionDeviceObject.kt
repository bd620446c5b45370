/*
 * Serializable SingularDeviceObject fixed to the
 * REMOVE_BLE_ADVERTISING_CONTENT_UNTIL_NEXT_REBOOT_ACTION id, carrying Void-typed content.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class RemoveBleAdvertisingContentUntilNextRebootActionDeviceObject(
    override val content: Void,
) : SingularDeviceObject {
    /**
     * This is a body property rather than a constructor parameter, so the data class's equals,
     * hashCode and copy leave it out.
     */
    override val id: DeviceObjectId = DeviceObjectId.REMOVE_BLE_ADVERTISING_CONTENT_UNTIL_NEXT_REBOOT_ACTION
}
