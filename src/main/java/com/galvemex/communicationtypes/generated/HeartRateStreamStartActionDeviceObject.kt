/*
 * Wraps a HeartRateStreamStartAction as a singular device object tagged with the
 * HEART_RATE_STREAM_START_ACTION id, and passes serialization unchanged to the
 * SingularDeviceObject default.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Start heart rate stream Action.
 * This starts the heart rate stream.
 */
@Serializable
public data class HeartRateStreamStartActionDeviceObject(
	override val content: HeartRateStreamStartAction
) : SingularDeviceObject {

	/**
	 * This constant is the same for every instance, whatever the content holds.
	 */
	override val id: DeviceObjectId = DeviceObjectId.HEART_RATE_STREAM_START_ACTION

	override fun serialize(order: ByteOrder): Array<Byte> {
		return super.serialize(order)
	}

}
