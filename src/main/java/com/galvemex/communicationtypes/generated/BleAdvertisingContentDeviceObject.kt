/*
 * Wraps a BleAdvertisingContent as a serializable singular device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/** Device object carrying the BLE advertising content. */
@Serializable
public data class BleAdvertisingContentDeviceObject(override val content: BleAdvertisingContent) : SingularDeviceObject {
    /**
     * The id is fixed for the class, so every instance reports BLE_ADVERTISING_CONTENT whatever
     * its content.
     */
    override val id: DeviceObjectId = DeviceObjectId.BLE_ADVERTISING_CONTENT
}
