/*
 * Wraps a FittingDeltaCycleId as a singular device object, pairing that content with one fixed
 * device object identifier.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Object to receive and/or set [FittingDeltaCycleId].
 */
@Serializable
public data class FittingDeltaCycleIdDeviceObject(
	override val content: FittingDeltaCycleId
) : SingularDeviceObject {
	/**
	 * Set in the body rather than the constructor, so every instance carries this same id whatever
	 * its content.
	 */
	override val id: DeviceObjectId = DeviceObjectId.FITTING_DELTA_CYCLE_ID
}
