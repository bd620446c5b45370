/*
 * Wraps one ReceiverSensorSelfTestResultAccPpg payload as a serializable device object whose id is
 * always RECEIVER_SENSOR_SELF_TEST_RESULT_ACC_PPG.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Object DeviceObjectId.RECEIVER_SENSOR_SELF_TEST_RESULT_ACC_PPG.
 */
@Serializable
data class ReceiverSensorSelfTestResultAccPpgDeviceObject(
  override val content: ReceiverSensorSelfTestResultAccPpg
) : SingularDeviceObject {
  override val id = DeviceObjectId.RECEIVER_SENSOR_SELF_TEST_RESULT_ACC_PPG
}
