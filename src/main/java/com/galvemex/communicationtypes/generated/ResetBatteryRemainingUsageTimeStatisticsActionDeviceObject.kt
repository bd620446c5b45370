package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

/** Device object for the ResetBatteryRemainingUsageTimeStatistics action. */
@kotlinx.serialization.Serializable
data class ResetBatteryRemainingUsageTimeStatisticsActionDeviceObject(
    /** The content of the device layer object. */
    override val content: Void
) : SingularDeviceObject {
    /** The id of the device layer object. */
    override val id: DeviceObjectId = DeviceObjectId.RESET_BATTERY_REMAINING_USAGE_TIME_STATISTICS_ACTION
}
