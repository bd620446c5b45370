/*
 * Wraps a ReceiverSensorSelfTestResultPpgRaw payload as a singular device object whose identifier
 * is fixed to RECEIVER_SENSOR_SELF_TEST_RESULT_PPG_RAW.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class ReceiverSensorSelfTestResultPpgRawDeviceObject(override val content: ReceiverSensorSelfTestResultPpgRaw) : SingularDeviceObject
{
    override val id: DeviceObjectId = DeviceObjectId.RECEIVER_SENSOR_SELF_TEST_RESULT_PPG_RAW
}
