/*
 * Wraps IntervalLogging content as a serializable singular device object identified by a fixed
 * device object id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
/**
 * The interval logging
 */
data class IntervalLoggingDeviceObject(override val content: IntervalLogging
): SingularDeviceObject {
  /**
   * Set in the class body rather than the constructor, so every instance carries INTERVAL_LOGGING
   * whatever its content.
   */
  override val id: DeviceObjectId = DeviceObjectId.INTERVAL_LOGGING

}
