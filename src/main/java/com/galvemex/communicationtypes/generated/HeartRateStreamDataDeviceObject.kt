/*
 * Pairs a HeartRateStreamData payload with the fixed HEART_RATE_STREAM_DATA identifier so it can
 * travel as a singular device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class HeartRateStreamDataDeviceObject(override val content: HeartRateStreamData): SingularDeviceObject {

	override val id: DeviceObjectId = DeviceObjectId.HEART_RATE_STREAM_DATA
}
