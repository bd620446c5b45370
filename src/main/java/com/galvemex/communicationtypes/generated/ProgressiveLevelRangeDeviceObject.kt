/*
 * Pairs a ProgressiveLevelRange content value with the fixed PROGRESSIVE_LEVEL_RANGE device object
 * id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class ProgressiveLevelRangeDeviceObject (
	override val content: ProgressiveLevelRange,

) : SingularDeviceObject {
	override val id: DeviceObjectId = DeviceObjectId.PROGRESSIVE_LEVEL_RANGE

	/**
	 * Forwards to the SingularDeviceObject default serialization, passing the byte order through
	 * unchanged.
	 */
	override fun serialize(order: ByteOrder): Array<Byte> = super.serialize(order)
}
