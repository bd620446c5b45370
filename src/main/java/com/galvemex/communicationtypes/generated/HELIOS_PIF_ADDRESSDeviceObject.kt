/*
 * Wraps a HeliosPifAddress payload as a serializable SingularDeviceObject under one fixed id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class HELIOS_PIF_ADDRESSDeviceObject(
  override val content: HeliosPifAddress,
) : SingularDeviceObject {
  /**
   * Not a constructor parameter, so callers cannot supply a different id.
   */
  override val id: DeviceObjectId = DeviceObjectId.HELIOS_PIF_ADDRESS
}
