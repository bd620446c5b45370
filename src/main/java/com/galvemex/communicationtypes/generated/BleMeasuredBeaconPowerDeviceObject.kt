/*
 * Ties a BleMeasuredBeaconPower value to one fixed device object id, so it can be handled as a
 * single-content device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

@Serializable
data class BleMeasuredBeaconPowerDeviceObject(
    override val content: BleMeasuredBeaconPower
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.BLE_MEASURED_BEACON_POWER
}
