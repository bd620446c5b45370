/*
 * Serializable singular device object that always carries the id SERVICE_PAIRING_WRITE_END_ACTION
 * and holds content of type Void.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class ServicePairingWriteEndActionDeviceObject(
	override val content: Void
): SingularDeviceObject
{
	override val id: DeviceObjectId = DeviceObjectId.SERVICE_PAIRING_WRITE_END_ACTION
}
