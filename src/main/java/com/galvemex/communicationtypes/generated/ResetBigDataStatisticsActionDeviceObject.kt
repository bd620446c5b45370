package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

/** Device object for the ResetBigDataStatistics action. */
@kotlinx.serialization.Serializable
data class ResetBigDataStatisticsActionDeviceObject(
    /** The content of the device layer object. */
    override val content: Void
) : SingularDeviceObject {
    /** The id of the device layer object. */
    override val id: DeviceObjectId = DeviceObjectId.RESET_BIG_DATA_STATISTICS_ACTION
}
