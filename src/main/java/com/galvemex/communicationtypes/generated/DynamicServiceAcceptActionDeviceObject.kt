/*
 * Wraps a DynamicServiceAcceptAction as a singular device object whose id is fixed to
 * DYNAMIC_SERVICE_ACCEPT_ACTION, so every instance reports that same id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

@Serializable
public data class DynamicServiceAcceptActionDeviceObject(
  public override val content: DynamicServiceAcceptAction
) : SingularDeviceObject {
  public override val id: DeviceObjectId = DeviceObjectId.DYNAMIC_SERVICE_ACCEPT_ACTION
}
