/*
 * Wraps one IcsId as a singular device object tagged with the ICS_ID identifier.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

@Serializable
public data class IcsIdDeviceObject(
  override val content: IcsId
) : SingularDeviceObject {
  override val id : DeviceObjectId = DeviceObjectId.ICS_ID
}
