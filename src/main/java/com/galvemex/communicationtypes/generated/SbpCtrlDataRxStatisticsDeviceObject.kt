/*
 * Wraps an SbpCtrlDataRxStatistics value as a singular device object whose id is always
 * SBP_CTRL_DATA_RX_STATISTICS.
 */
package com.galvemex.communicationtypes.generated

@kotlinx.serialization.Serializable
data class SbpCtrlDataRxStatisticsDeviceObject(
    override val content: SbpCtrlDataRxStatistics
) : com.galvemex.communicationtypes.deviceobject.SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.SBP_CTRL_DATA_RX_STATISTICS
}
