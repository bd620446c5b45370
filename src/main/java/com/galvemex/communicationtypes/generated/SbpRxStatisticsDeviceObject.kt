/*
 * Wraps an SbpRxStatistics payload as a singular device object whose identifier is always
 * SBP_RX_STATISTICS.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder

@kotlinx.serialization.Serializable
data class SbpRxStatisticsDeviceObject(
  override val content: SbpRxStatistics
) : com.galvemex.communicationtypes.deviceobject.SingularDeviceObject{
  override val id: com.galvemex.communicationtypes.generated.DeviceObjectId = com.galvemex.communicationtypes.generated.DeviceObjectId.SBP_RX_STATISTICS

  /**
   * Calls only super, so the interface's default serialization is kept, with the caller's byte
   * order passed through.
   */
  override fun serialize(byteOrder: ByteOrder) = super.serialize(byteOrder)
}
