/*
 * Serializable singular device object that pairs a VolumeAction content with the fixed id
 * SET_AMBIENT_BALANCE_ACTION.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class SetAmbientBalanceActionDeviceObject(
	override val content: VolumeAction
): SingularDeviceObject
{
	override val id: DeviceObjectId = DeviceObjectId.SET_AMBIENT_BALANCE_ACTION
}
