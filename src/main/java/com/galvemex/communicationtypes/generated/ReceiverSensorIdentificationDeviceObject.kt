/*
 * Pairs the one-byte sensor identification box with a fixed device object ID, so it can be handled
 * as a device object with a single content value.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * DeviceObject with ID RECEIVER_SENSOR_IDENTIFICATION
 */
@Serializable
public data class ReceiverSensorIdentificationDeviceObject(
  public override val content: ReceiverSensorIdentificationBox
) : SingularDeviceObject {
  public override val id: DeviceObjectId = DeviceObjectId.RECEIVER_SENSOR_IDENTIFICATION
}
