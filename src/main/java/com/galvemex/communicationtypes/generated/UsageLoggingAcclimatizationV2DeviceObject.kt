/*
 * Pairs UsageLoggingAcclimatizationV2 content with its fixed device object identifier. The
 * serialize override only forwards to the SingularDeviceObject default implementation.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class UsageLoggingAcclimatizationV2DeviceObject(
  override val content: UsageLoggingAcclimatizationV2,
) : SingularDeviceObject{
  override val id: DeviceObjectId = DeviceObjectId.USAGE_LOGGING_ACCLIMATIZATION_V2

  override fun serialize(order: ByteOrder): Array<Byte> = super.serialize(order)

}
