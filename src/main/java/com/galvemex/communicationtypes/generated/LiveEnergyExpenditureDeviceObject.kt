/*
 * Wraps one LiveEnergyExpenditure as a singular device object, tagged with the
 * LIVE_ENERGY_EXPENDITURE id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class LiveEnergyExpenditureDeviceObject(
	override val content: LiveEnergyExpenditure
) : SingularDeviceObject {
	override val id: DeviceObjectId = DeviceObjectId.LIVE_ENERGY_EXPENDITURE
}
