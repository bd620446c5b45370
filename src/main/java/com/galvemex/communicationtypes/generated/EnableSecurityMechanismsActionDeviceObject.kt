/*
 * Wraps a SecurityMechanismBox payload as a serializable singular device object with a fixed
 * identifier.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class EnableSecurityMechanismsActionDeviceObject (override val content: SecurityMechanismBox) : SingularDeviceObject {
  /**
   * Not a constructor parameter, so it never varies and is left out of equals, hashCode and copy.
   */
  override val id: DeviceObjectId = DeviceObjectId.ENABLE_SECURITY_MECHANISMS_ACTION
}
